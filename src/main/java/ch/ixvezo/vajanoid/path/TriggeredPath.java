package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Path;

/**
 * A path whose blocks wait until it is triggered.
 */
public interface TriggeredPath extends Path {
	void trigger();
}
