/*
 * Builds a static wall of 112 blocks: black blocks with 3 as the fourth argument, topped by two
 * rock blocks from createRockBlockItemer, a red one at x 32 and a blue one at x 320.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level17 extends AbstractLevel {
	
	/**
	 * The blocks.
	 */
	private Block[] blocks;
	
	public Level17() {
		
		// 2 rocks, 8 top-row blocks, a 10 by 10 grid and 2 side blocks make 112.
		blocks = new Block[112];
		
		int i = 0;
		blocks[i++] = BlockFactory.createRockBlockItemer(32, 0, BlockImage.RED, ItemType.RED);
		blocks[i++] = BlockFactory.createRockBlockItemer(320, 0, BlockImage.BLUE, ItemType.BLUE);
		
		for (int k = 0; k < 8; k++) {
			blocks[i++] = new RectBlock(64 + k * 32, 0, BlockImage.BLACK, 3);
		}
		
		// The grid covers x 32 to 320 and y 20 to 200.
		for (int j = 0; j < 10; j++) {
			for (int k = 0; k < 10; k++) {
				blocks[i++] = new RectBlock(32 + k * 32, 20 + j * 20, BlockImage.BLACK, 3);
			}
		}
		
		// Extends the bottom grid row out to x 0 and x 352.
		blocks[i++] = new RectBlock(0, 200, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(352, 200, BlockImage.BLACK, 3);
		
	}
	
	@Override
	public Block[] getBlocks() {
		return blocks;
	}
	
	@Override
	public String getName() {
		return "Black Hole";
	}

}
