package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds each block's centre at a radius and an angle round the centre (cx, cy),
 * and turns the whole at the angular speed (radians per second).
 */
public class PolarPath implements Path {
	private final float cx, cy, angularSpeed;
	protected final List<Block> blocks = new ArrayList<Block>();
	protected final List<Float> radii = new ArrayList<Float>();
	protected final List<Float> angles = new ArrayList<Float>();
	/** the angle turned since arrange() */
	private float turned;

	public PolarPath(float cx, float cy, float angularSpeed) {
		this.cx = cx;
		this.cy = cy;
		this.angularSpeed = angularSpeed;
	}

	@Override
	public void addBlock(Block block) {
		addBlock(block, 0, 0);
	}

	public void addBlock(Block block, float radius, float angle) {
		blocks.add(block);
		radii.add(radius);
		angles.add(angle);
	}

	/**
	 * Puts every block at its place.
	 */
	public void arrange() {
		turned = 0;
		placeAll();
	}

	@Override
	public void step(long millis) {
		turned += angularSpeed * millis / 1000f;
		placeAll();
	}

	private void placeAll() {
		for (int i = 0; i < blocks.size(); i++) {
			Block block = blocks.get(i);
			double angle = angles.get(i) + turned;
			double x = cx + radii.get(i) * Math.cos(angle) - block.getBlockWidth() / 2.0;
			double y = cy + radii.get(i) * Math.sin(angle) - block.getBlockHeight() / 2.0;
			block.setLocation((int) Math.round(x), (int) Math.round(y));
		}
	}
}
