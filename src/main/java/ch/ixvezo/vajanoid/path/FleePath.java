package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.Ball;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.Path;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Its blocks move away from the balls that come near their places, and go back
 * when the balls leave. The strength scales the push.
 */
public class FleePath implements Path {
	/** balls nearer than this (pixels) to a block's place push it */
	private static final float RANGE = 60;
	/** the push at the place itself, per unit of strength (pixels) */
	private static final float PUSH = 2;
	/** how much of the way to its aim a block goes in a second */
	private static final float FOLLOW = 6;

	private final Model model;
	private final float strength;
	private final List<Block> blocks = new ArrayList<Block>();
	private final List<Point> places = new ArrayList<Point>();
	/** each block's offset from its place */
	private final List<float[]> offsets = new ArrayList<float[]>();

	public FleePath(Model model, float strength) {
		this.model = model;
		this.strength = strength;
	}

	@Override
	public void addBlock(Block block) {
		blocks.add(block);
		places.add(new Point(block.getBlockX(), block.getBlockY()));
		offsets.add(new float[2]);
	}

	@Override
	public void step(long millis) {
		Ball[] balls = model.getBalls();
		float follow = Math.min(1f, FOLLOW * millis / 1000f);
		for (int i = 0; i < blocks.size(); i++) {
			Block block = blocks.get(i);
			Point place = places.get(i);
			float[] offset = offsets.get(i);
			float px = place.x + block.getBlockWidth() / 2f;
			float py = place.y + block.getBlockHeight() / 2f;

			float aimX = 0, aimY = 0;
			for (Ball ball : balls) {
				float dx = px - (ball.x + ball.width / 2f);
				float dy = py - (ball.y + ball.height / 2f);
				float d = (float) Math.hypot(dx, dy);
				if (d > 0 && d < RANGE) {
					float push = strength * PUSH * (RANGE - d) / RANGE;
					aimX += dx / d * push;
					aimY += dy / d * push;
				}
			}
			offset[0] += (aimX - offset[0]) * follow;
			offset[1] += (aimY - offset[1]) * follow;
			block.setLocation(place.x + Math.round(offset[0]), place.y + Math.round(offset[1]));
		}
	}
}
