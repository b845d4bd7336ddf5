/*
 * Builds a fixed layout of 31 blocks: 24 WHITE blocks from a loop and four extra placements, then
 * seven rock blocks from BlockFactory. Every placement is mirrored about x = 176, for example
 * rocks at 48 and 304.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level07 extends AbstractLevel {

	private Block[] blocks;


	public Level07() {
		int i = 0;
		blocks = new Block[31];

		// Each pass adds five blocks, 20 in all; with j = 0 the left arm starts at (48,60) and the
		// right at (304,60), by j = 3 they reach (144,120) and (208,120), and the centre column
		// covers y 40 to 100.
		for (int j = 0; j < 4; j++) {
			blocks[i++] = new RectBlock((j + 1) * 32 + 16, 140, BlockImage.WHITE, 2);
			blocks[i++] = new RectBlock((j + 1) * 32 + 16, (j + 3) * 20, BlockImage.WHITE, 2);
			blocks[i++] = new RectBlock(32 * 5 + 16, (j + 2) * 20, BlockImage.WHITE, 2);
			blocks[i++] = new RectBlock((j + 6) * 32 + 16, (6 - j) * 20, BlockImage.WHITE, 2);
			blocks[i++] = new RectBlock((j + 6) * 32 + 16, 140, BlockImage.WHITE, 2);
		}
		blocks[i++] = new RectBlock(32 * 5 + 16, 120, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(32 * 3 + 16, 180, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(32 * 5 + 16, 160, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(32 * 7 + 16, 180, BlockImage.WHITE, 2);

		// Rocks pair up across the centre, 3*16 = 48 with 19*16 = 304, and the one at (176,140)
		// sits on the axis.
		blocks[i++] = BlockFactory.createRockBlock(3 * 16, 220);
		blocks[i++] = BlockFactory.createRockBlock(5 * 16, 200);
		blocks[i++] = BlockFactory.createRockBlock(9 * 16, 160);

		blocks[i++] = BlockFactory.createRockBlock(176, 140);

		blocks[i++] = BlockFactory.createRockBlock(208, 160);
		blocks[i++] = BlockFactory.createRockBlock(17 * 16, 200);
		blocks[i++] = BlockFactory.createRockBlock(19 * 16, 220);
	}


	@Override
	public String getName() {
		return "Starfish";
	}


	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
