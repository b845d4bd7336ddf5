package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Block;

/**
 * Holds its blocks' centres on a circle and turns them at the speed (radians per second).
 */
public class CirclePath extends PolarPath {
	private final float radius;

	public CirclePath(float cx, float cy, float radius, float speed) {
		super(cx, cy, speed);
		this.radius = radius;
	}

	@Override
	public void addBlock(Block block) {
		addBlock(block, radius, 0);
	}

	/**
	 * Spreads the blocks evenly on the circle.
	 */
	@Override
	public void arrange() {
		for (int i = 0; i < blocks.size(); i++) {
			angles.set(i, (float) (2 * Math.PI * i / blocks.size()));
		}
		super.arrange();
	}
}
