package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Sways its blocks up and down by the amplitude round each block's start,
 * at a steady speed (pixels per second). Only y is changed.
 */
public class VerticalSwayPath implements Path {
	private final float amplitude, speed;
	private final List<Block> blocks = new ArrayList<Block>();
	/** the way gone along the swing, starting at the offset */
	private float distance;
	/** the displacement the blocks have now */
	private int shift;

	public VerticalSwayPath(float amplitude, float speed) {
		this(amplitude, speed, 0);
	}

	/**
	 * @param offset where in the swing the blocks start, in pixels along it
	 */
	public VerticalSwayPath(float amplitude, float speed, float offset) {
		this.amplitude = amplitude;
		this.speed = speed;
		this.distance = offset;
		this.shift = displacement();
	}

	@Override
	public void addBlock(Block block) {
		blocks.add(block);
		block.setBlockY(block.getBlockY() + shift);
	}

	@Override
	public void step(long millis) {
		distance += speed * millis / 1000f;
		int d = displacement();
		for (Block block : blocks) {
			block.setBlockY(block.getBlockY() + d - shift);
		}
		shift = d;
	}

	/** up to -amplitude, down to +amplitude and back to the start */
	private int displacement() {
		float period = 4 * amplitude;
		float u = (distance % period + period) % period;
		if (u < amplitude) return Math.round(-u);
		if (u < 3 * amplitude) return Math.round(u - 2 * amplitude);
		return Math.round(period - u);
	}
}
