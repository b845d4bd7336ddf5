package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves its blocks in a straight line at a steady speed (pixels per second).
 * The blocks wrap round at their bounds.
 */
abstract class LinearPath implements Path {
	private final float vx, vy;
	private final List<Block> blocks = new ArrayList<Block>();
	/** the part of a pixel not moved yet */
	private float restX, restY;

	LinearPath(float vx, float vy) {
		this.vx = vx;
		this.vy = vy;
	}

	@Override
	public void addBlock(Block block) {
		blocks.add(block);
	}

	@Override
	public void step(long millis) {
		restX += vx * millis / 1000f;
		restY += vy * millis / 1000f;
		int dx = (int) restX, dy = (int) restY;
		restX -= dx;
		restY -= dy;
		for (Block block : blocks) {
			if (dx != 0) block.setBlockX(block.getBlockX() + dx);
			if (dy != 0) block.setBlockY(block.getBlockY() + dy);
		}
	}
}
