package ch.ixvezo.vajanoid.path;

/**
 * Moves its blocks along y, upwards when the speed is negative.
 */
public class VerticalPath extends LinearPath {
	public VerticalPath(float speed) {
		super(0, speed);
	}
}
