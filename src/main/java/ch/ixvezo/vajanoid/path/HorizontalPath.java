package ch.ixvezo.vajanoid.path;

/**
 * Moves its blocks along x, to the left when the speed is negative.
 */
public class HorizontalPath extends LinearPath {
	public HorizontalPath(float speed) {
		super(speed, 0);
	}
}
