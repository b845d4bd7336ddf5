/*
 * Builds a static, mirror-symmetric level of 74 blocks: two rock columns in the middle, yellow and
 * white accents, and four coloured diagonal bands on each side.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level13 extends AbstractLevel {
	
	/**
	 * The blocks.
	 */
	private Block[] blocks;
	
	public Level13() {
		
		// 26 rocks, 4 yellow, 4 white and 40 diagonal blocks give 74.
		blocks = new Block[74];
		
		int i = 0;
		
		// columns
		for (int j = 0; j < 13; j++) {
			// j runs from 0 to 12, so each column covers y 0 to 240 in steps of 20.
			blocks[i++] = BlockFactory.createRockBlock(160, j * 20);
			blocks[i++] = BlockFactory.createRockBlock(192, j * 20);
		}
		
		// yellow
		blocks[i++] = new RectBlock(96, 0, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(128, 20, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(224, 20, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(256, 0, BlockImage.YELLOW);
		
		// white
		blocks[i++] = new RectBlock(0, 240, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(32, 260, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(320, 260, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(352, 240, BlockImage.WHITE, 2);

		// Each pass adds eight blocks, one per band and side, and the right x equals 352 minus the
		// left x: left orange for j = 0 sits at (0, 0) and right orange for j = 4 at (352, 0).
		// Each band sits 60 below the previous one, so blue ends at y 260.
		for (int j = 0; j < 5; j++) {
			
			// left top
			blocks[i++] = new RectBlock(j * 32, j * 20, BlockImage.ORANGE);
			// right top
			blocks[i++] = new RectBlock((j + 7) * 32, (4 - j) * 20, BlockImage.ORANGE);
			
			// left bottom
			blocks[i++] = new RectBlock(j * 32, (j + 3) * 20, BlockImage.RED);
			// right bottom
			blocks[i++] = new RectBlock((j + 7) * 32, (7 - j) * 20, BlockImage.RED);

			// left bottom
			blocks[i++] = new RectBlock(j * 32, (j + 6) * 20, BlockImage.PINK);
			// right bottom
			blocks[i++] = new RectBlock((j + 7) * 32, (10 - j) * 20, BlockImage.PINK);

			// left bottom
			blocks[i++] = new RectBlock(j * 32, (j + 9) * 20, BlockImage.BLUE);
			// right bottom
			blocks[i++] = new RectBlock((j + 7) * 32, (13 - j) * 20, BlockImage.BLUE);			
			
		}
		
	}
	
	@Override
	public String getName() {
		return "Sunray";
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
