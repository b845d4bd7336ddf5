package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Block;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Once triggered, shifts its blocks along each vector in turn at the speed
 * (pixels per second) and stops at the end of the last one.
 */
public class ShiftPath implements TriggeredPath {
	private final float speed;
	private final List<Point> vectors = new ArrayList<Point>();
	private final List<Block> blocks = new ArrayList<Block>();
	private boolean triggered = false;
	private float distance;
	/** the shift the blocks have got so far */
	private final Point shift = new Point();

	public ShiftPath(float speed) {
		this.speed = speed;
	}

	public void addVector(Point vector) {
		vectors.add(vector);
	}

	@Override
	public void addBlock(Block block) {
		blocks.add(block);
	}

	@Override
	public void trigger() {
		triggered = true;
	}

	@Override
	public void step(long millis) {
		if (!triggered) return;
		distance += speed * millis / 1000f;

		float rest = distance, x = 0, y = 0;
		for (Point v : vectors) {
			float length = (float) Math.hypot(v.x, v.y);
			if (rest >= length) {
				x += v.x;
				y += v.y;
				rest -= length;
			}
			else {
				x += v.x * rest / length;
				y += v.y * rest / length;
				break;
			}
		}

		int dx = Math.round(x) - shift.x, dy = Math.round(y) - shift.y;
		if (dx == 0 && dy == 0) return;
		for (Block block : blocks) {
			block.setLocation(block.getBlockX() + dx, block.getBlockY() + dy);
		}
		shift.translate(dx, dy);
	}
}
