/*
 * Builds a fixed layout of 106 blocks in six colored bands, each an arch on a grid of 32 in x and
 * 20 in y, and returns that same array from getBlocks. Each band's top sits one row lower than the
 * one before, from GREEN on each band starts one column further in, and every band is mirrored
 * about x = 176 so x pairs with 352 - x.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level09 extends AbstractLevel {

	/**
	 * Never reassigned after construction; callers receive this array itself rather than a copy.
	 */
	private Block[] blocks;


	public Level09() {
		int i = 0;
		// The size equals the sum of the bands, 12 + 14 + 26 + 26 + 16 + 12 = 106; a new placement
		// needs a larger array or blocks[i++] throws ArrayIndexOutOfBoundsException.
		blocks = new Block[106];

		// RED runs left to right from (0,100) up one row per column to a flat top at y 20 over x
		// 128 to 224, then back down to (352,100).
		blocks[i++] = new RectBlock(0, 100, BlockImage.RED);
		blocks[i++] = new RectBlock(32, 80, BlockImage.RED);
		blocks[i++] = new RectBlock(64, 60, BlockImage.RED);
		blocks[i++] = new RectBlock(96, 40, BlockImage.RED);
		blocks[i++] = new RectBlock(128, 20, BlockImage.RED);
		blocks[i++] = new RectBlock(160, 20, BlockImage.RED);
		blocks[i++] = new RectBlock(192, 20, BlockImage.RED);
		blocks[i++] = new RectBlock(224, 20, BlockImage.RED);
		blocks[i++] = new RectBlock(256, 40, BlockImage.RED);
		blocks[i++] = new RectBlock(288, 60, BlockImage.RED);
		blocks[i++] = new RectBlock(320, 80, BlockImage.RED);
		blocks[i++] = new RectBlock(352, 100, BlockImage.RED);

		// ORANGE follows 20 lower, top at y 40, and adds a second block at each end, (0,140) and
		// (352,140), so its legs reach further down than RED's.
		blocks[i++] = new RectBlock(0, 140, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(0, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(32, 100, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(64, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(96, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(128, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(160, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(192, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(224, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(256, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(288, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(320, 100, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(352, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(352, 140, BlockImage.ORANGE);

		// YELLOW has its top at y 60 and drops straight down the outer columns x 0 and 352 to y
		// 260; on the steeper stretches near the sides it places two blocks per column, such as
		// (32,140) and (32,120).
		blocks[i++] = new RectBlock(0, 260, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(0, 240, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(0, 220, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(0, 200, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(0, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(0, 160, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(32, 140, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(32, 120, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(64, 120, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(64, 100, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(96, 80, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(128, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(160, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(192, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(224, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(256, 80, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(288, 100, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(288, 120, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(320, 120, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(320, 140, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(352, 160, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(352, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(352, 200, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(352, 220, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(352, 240, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(352, 260, BlockImage.YELLOW);

		// GREEN starts one column in at x 32 and 320, also reaching y 260, with its top at y 80
		// across x 128 to 224 and doubled blocks at x 128 and 224 (y 80 and 100).
		blocks[i++] = new RectBlock(32, 260, BlockImage.GREEN);
		blocks[i++] = new RectBlock(32, 240, BlockImage.GREEN);
		blocks[i++] = new RectBlock(32, 220, BlockImage.GREEN);
		blocks[i++] = new RectBlock(32, 200, BlockImage.GREEN);
		blocks[i++] = new RectBlock(32, 180, BlockImage.GREEN);
		blocks[i++] = new RectBlock(32, 160, BlockImage.GREEN);
		blocks[i++] = new RectBlock(64, 160, BlockImage.GREEN);
		blocks[i++] = new RectBlock(64, 140, BlockImage.GREEN);
		blocks[i++] = new RectBlock(96, 120, BlockImage.GREEN);
		blocks[i++] = new RectBlock(96, 100, BlockImage.GREEN);
		blocks[i++] = new RectBlock(128, 100, BlockImage.GREEN);
		blocks[i++] = new RectBlock(128, 80, BlockImage.GREEN);
		blocks[i++] = new RectBlock(160, 80, BlockImage.GREEN);
		blocks[i++] = new RectBlock(192, 80, BlockImage.GREEN);
		blocks[i++] = new RectBlock(224, 80, BlockImage.GREEN);
		blocks[i++] = new RectBlock(224, 100, BlockImage.GREEN);
		blocks[i++] = new RectBlock(256, 100, BlockImage.GREEN);
		blocks[i++] = new RectBlock(256, 120, BlockImage.GREEN);
		blocks[i++] = new RectBlock(288, 140, BlockImage.GREEN);
		blocks[i++] = new RectBlock(288, 160, BlockImage.GREEN);
		blocks[i++] = new RectBlock(320, 160, BlockImage.GREEN);
		blocks[i++] = new RectBlock(320, 180, BlockImage.GREEN);
		blocks[i++] = new RectBlock(320, 200, BlockImage.GREEN);
		blocks[i++] = new RectBlock(320, 220, BlockImage.GREEN);
		blocks[i++] = new RectBlock(320, 240, BlockImage.GREEN);
		blocks[i++] = new RectBlock(320, 260, BlockImage.GREEN);

		// BLUE is two columns in, x 64 to 288, and stops at y 240 instead of 260; its top is y 100
		// over x 160 and 192, and its list runs from the bottom of the left leg to the bottom of
		// the right.
		blocks[i++] = new RectBlock(64, 240, BlockImage.BLUE);
		blocks[i++] = new RectBlock(64, 220, BlockImage.BLUE);
		blocks[i++] = new RectBlock(64, 200, BlockImage.BLUE);
		blocks[i++] = new RectBlock(64, 180, BlockImage.BLUE);
		blocks[i++] = new RectBlock(96, 160, BlockImage.BLUE);
		blocks[i++] = new RectBlock(96, 140, BlockImage.BLUE);
		blocks[i++] = new RectBlock(128, 120, BlockImage.BLUE);
		blocks[i++] = new RectBlock(160, 100, BlockImage.BLUE);
		blocks[i++] = new RectBlock(192, 100, BlockImage.BLUE);
		blocks[i++] = new RectBlock(224, 120, BlockImage.BLUE);
		blocks[i++] = new RectBlock(256, 140, BlockImage.BLUE);
		blocks[i++] = new RectBlock(256, 160, BlockImage.BLUE);
		blocks[i++] = new RectBlock(288, 180, BlockImage.BLUE);
		blocks[i++] = new RectBlock(288, 200, BlockImage.BLUE);
		blocks[i++] = new RectBlock(288, 220, BlockImage.BLUE);
		blocks[i++] = new RectBlock(288, 240, BlockImage.BLUE);

		// PURPLE, the innermost band, spans x 96 to 256 and y 120 to 220, closing the arch with 12
		// blocks.
		blocks[i++] = new RectBlock(96, 220, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(96, 200, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(96, 180, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(128, 160, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(128, 140, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(160, 120, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(192, 120, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(224, 140, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(224, 160, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(256, 180, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(256, 200, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(256, 220, BlockImage.PURPLE);
	}


	@Override
	public String getName() {
		return "Rainbow";
	}


	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
