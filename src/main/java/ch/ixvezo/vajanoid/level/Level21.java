/*
 * Weaves four diagonal rows of coloured blocks between two rows of black blocks and two rows of
 * rocks, 48 blocks fixed at construction.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level21 extends AbstractLevel {

	private Block[] blocks;
	
	public Level21() {
		blocks = new Block[48];
		
		
		int i = 0;
		// Each j puts one block on an even column at y 60 and one on the next odd column at y 100,
		// six each in a staggered pattern. The rock loop repeats this at y 140 and 180.
		for (int j = 0; j < 6; j++) {
			blocks[i++] = new RectBlock(2*j*32, 60, BlockImage.BLACK, 3);
			blocks[i++] = new RectBlock((2*j+1)*32, 100, BlockImage.BLACK, 3);
		}

		for (int j = 0; j < 6; j++) {
			blocks[i++] = BlockFactory.createRockBlock(2*j*32, 140);
			blocks[i++] = BlockFactory.createRockBlock((2*j+1)*32, 180);
		}
		
		// Each colour steps 32 right and 40 down. Rows y 40 and 120 therefore use even columns and
		// rows 80 and 160 odd ones, six cells per row. The red pair fills the left ends the pink
		// diagonal leaves open in rows 120 and 160.
		blocks[i++] = new RectBlock(    0, 120, BlockImage.RED);
		blocks[i++] = new RectBlock(   32, 160, BlockImage.RED);

		blocks[i++] = new RectBlock(    0, 40, BlockImage.PINK);
		blocks[i++] = new RectBlock(   32, 80, BlockImage.PINK);
		blocks[i++] = new RectBlock(   64, 120, BlockImage.PINK);
		blocks[i++] = new RectBlock(   96, 160, BlockImage.PINK);

		blocks[i++] = new RectBlock(   64, 40, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(   96, 80, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(  128, 120, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(  160, 160, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(  128, 40, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(  160, 80, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(  192, 120, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(  224, 160, BlockImage.DARK_BLUE);

		blocks[i++] = new RectBlock(  192, 40, BlockImage.BLUE);
		blocks[i++] = new RectBlock(  224, 80, BlockImage.BLUE);
		blocks[i++] = new RectBlock(  256, 120, BlockImage.BLUE);
		blocks[i++] = new RectBlock(  288, 160, BlockImage.BLUE);

		blocks[i++] = new RectBlock(  256, 40, BlockImage.GREEN);
		blocks[i++] = new RectBlock(  288, 80, BlockImage.GREEN);
		blocks[i++] = new RectBlock(  320, 120, BlockImage.GREEN);
		blocks[i++] = new RectBlock(  352, 160, BlockImage.GREEN);

		// Dark green stops at two blocks because its next diagonal cell would be past x 352.
		blocks[i++] = new RectBlock(  320, 40, BlockImage.DARK_GREEN);
		blocks[i++] = new RectBlock(  352, 80, BlockImage.DARK_GREEN);
		
	}
	
	@Override
	public String getName() {
		return "Tile";
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
