package ch.ixvezo.vajanoid.path;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.Path;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves its blocks round the closed polygon of its vertices, each vertex being
 * a block's upper left corner. Distances along the polygon are counted in block
 * sizes, so that blocks on a polygon whose sides are multiples of the block size
 * fill it without gaps, and keep doing so while they move. The speed is in
 * pixels per second along x; a negative speed goes the other way.
 */
public class PolygonalPath implements Path {
	private final float speed;
	private final List<Point> vertices = new ArrayList<Point>();
	private final List<Block> blocks = new ArrayList<Block>();
	/** each block's place along the polygon, in block sizes */
	private final List<Float> places = new ArrayList<Float>();

	public PolygonalPath(float speed) {
		this.speed = speed;
	}

	public void addVertice(Point point) {
		vertices.add(point);
	}

	@Override
	public void addBlock(Block block) {
		blocks.add(block);
		places.add(0f);
	}

	/**
	 * Spreads the blocks evenly along the polygon.
	 */
	public void arrange() {
		if (blocks.isEmpty()) return;
		float length = length();
		for (int i = 0; i < blocks.size(); i++) {
			places.set(i, i * length / blocks.size());
			place(i);
		}
	}

	@Override
	public void step(long millis) {
		if (blocks.isEmpty()) return;
		float length = length();
		float way = speed / blocks.get(0).getBlockWidth() * millis / 1000f;
		for (int i = 0; i < blocks.size(); i++) {
			places.set(i, ((places.get(i) + way) % length + length) % length);
			place(i);
		}
	}

	private void place(int i) {
		Block block = blocks.get(i);
		float rest = places.get(i);
		for (int k = 0; k < vertices.size(); k++) {
			Point a = vertices.get(k);
			Point b = vertices.get((k + 1) % vertices.size());
			float side = side(a, b, block);
			if (rest <= side || k == vertices.size() - 1) {
				float t = side > 0 ? rest / side : 0;
				block.setLocation(Math.round(a.x + (b.x - a.x) * t), Math.round(a.y + (b.y - a.y) * t));
				return;
			}
			rest -= side;
		}
	}

	private float length() {
		float length = 0;
		for (int k = 0; k < vertices.size(); k++) {
			length += side(vertices.get(k), vertices.get((k + 1) % vertices.size()), blocks.get(0));
		}
		return length;
	}

	/** the length of a side, in sizes of the block */
	private static float side(Point a, Point b, Block block) {
		return (float) Math.hypot((b.x - a.x) / (float) block.getBlockWidth(),
				(b.y - a.y) / (float) block.getBlockHeight());
	}
}
