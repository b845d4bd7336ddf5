/*
 * Builds 12 columns of 4 blocks each, 48 in all, and moves each column on its own
 * VerticalSwayPath. The paths differ only in their third argument, j * 10, one value per column.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.VerticalSwayPath;

/**
 * Columns of blocks swaying one after the other, like a wave.
 */
public class Level25 extends AbstractLevel {

	private Block[] blocks;
	private Path[] paths;

	public Level25() {
		BlockImage[] images = {
				BlockImage.DARK_BLUE,
				BlockImage.BLUE,
				BlockImage.BLUE,
				BlockImage.WHITE
		};
		// The bottom row, which is white, takes two hits; the other rows take one.
		int[] hps = { 1, 1, 1, 2 };

		blocks = new Block[48];
		paths = new Path[12];
		int i = 0;
		for (int j = 0; j < 12; j++) {
			paths[j] = new VerticalSwayPath(20, 40, j * 10);
			for (int k = 0; k < 4; k++) {
				// Column j stands at x = j * 32, with rows at y = 60, 80, 100 and 120.
				Block block = new RectBlock(j * 32, 60 + k * 20, images[k], hps[k]);
				paths[j].addBlock(block);
				blocks[i++] = block;
			}
		}
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

	@Override
	public Path[] getPaths() {
		return paths;
	}

	@Override
	public String getName() {
		return "Waves";
	}

}
