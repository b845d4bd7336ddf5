/*
 * Builds a diamond of 25 fixed blocks and 12 rocks that move round a four-sided polygon at -80, so
 * they run in the opposite direction to a positive speed. The rocks' places come only from
 * arrange() in start().
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.PolygonalPath;

import java.awt.Point;

/**
 * A diamond of blocks, guarded by rocks going round it.
 */
public class Level26 extends AbstractLevel {

	private Block[] blocks;
	private PolygonalPath path;

	public Level26() {
		BlockImage[] images = {
				BlockImage.PURPLE,
				BlockImage.PINK,
				BlockImage.RED,
				BlockImage.ORANGE,
				BlockImage.RED,
				BlockImage.PINK,
				BlockImage.PURPLE
		};

		blocks = new Block[37];
		path = new PolygonalPath(-80f);
		// The vertices are the upper-left corners of the blocks moving along the polygon.
		path.addVertice(new Point(176, 0));
		path.addVertice(new Point(336, 120));
		path.addVertice(new Point(176, 240));
		path.addVertice(new Point(16, 120));

		int i = 0;
		for (int k = 0; k < 7; k++) {
			// Row k holds 2n + 1 blocks: rows 0 to 6 give 1, 3, 5, 7, 5, 3 and 1, which is 25
			// blocks; with the 12 rocks that makes 37.
			int n = 3 - Math.abs(k - 3);
			for (int j = -n; j <= n; j++) {
				// Rows are centred on x = 176, with y from 60 to 180; only the middle block of the
				// widest row takes two hits.
				blocks[i++] = new RectBlock(176 + j * 32, 60 + k * 20, images[k], k == 3 && j == 0 ? 2 : 1);
			}
		}

		for (int j = 0; j < 12; j++) {
			Block rock = BlockFactory.createRockBlock(0, 0);
			path.addBlock(rock);
			blocks[i++] = rock;
		}
	}

	@Override
	public void start() {
		// Spreads the 12 rocks evenly along the polygon before the level starts.
		path.arrange();
		super.start();
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

	@Override
	public Path[] getPaths() {
		return new Path[] { path };
	}

	@Override
	public String getName() {
		return "Diamond";
	}

}
