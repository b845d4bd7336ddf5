/*
 * Fills a right-angled triangle of coloured blocks whose left side is bounded by a diagonal of
 * rocks two blocks thick. That gives 22 diagonal rocks, one corner rock and 66 coloured blocks for
 * the 89 slots. The class overrides no path or step method, so the array is built once and
 * returned by getBlocks.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level19 extends AbstractLevel {

	private Block[] blocks;
	
	public Level19() {
		blocks = new Block[89]; 
		int i = 0;
		// For column j the rocks sit at rows 11-j and 10-j, so j = 0 gives y 220 and 200, and j =
		// 10 gives y 20 and 0.
		for (int j = 0; j < 11; j++) {
			blocks[i++] = BlockFactory.createRockBlock(j*32, (11-j)*20);
			blocks[i++] = BlockFactory.createRockBlock(j*32, (10-j)*20);
		}
		// In row 0 only x 352 lies right of the diagonal, so that cell is closed with a rock.
		blocks[i++] = BlockFactory.createRockBlock(352, 0);
		// Row k, at y = 20k, gets k blocks counted leftward from x 352 and ending at (12-k)*32,
		// just right of the rock at (11-k)*32. At y 100 that means five blocks from 352 down to
		// 224.
		for (int j = 0; j < 1; j++) blocks[i++] = new RectBlock( (11-j)*32, 20, BlockImage.BLACK, 3);
		for (int j = 0; j < 2; j++) blocks[i++] = new RectBlock( (11-j)*32, 40, BlockImage.DARK_GREEN);
		for (int j = 0; j < 3; j++) blocks[i++] = new RectBlock( (11-j)*32, 60, BlockImage.GREEN);
		for (int j = 0; j < 4; j++) blocks[i++] = new RectBlock( (11-j)*32, 80, BlockImage.BLUE);
		for (int j = 0; j < 5; j++) blocks[i++] = new RectBlock( (11-j)*32, 100, BlockImage.DARK_BLUE);
		for (int j = 0; j < 6; j++) blocks[i++] = new RectBlock( (11-j)*32, 120, BlockImage.PURPLE);
		for (int j = 0; j < 7; j++) blocks[i++] = new RectBlock( (11-j)*32, 140, BlockImage.PINK);
		for (int j = 0; j < 8; j++) blocks[i++] = new RectBlock( (11-j)*32, 160, BlockImage.RED);
		for (int j = 0; j < 9; j++) blocks[i++] = new RectBlock( (11-j)*32, 180, BlockImage.ORANGE);
		for (int j = 0; j < 10; j++) blocks[i++] = new RectBlock( (11-j)*32, 200, BlockImage.YELLOW);
		for (int j = 0; j < 11; j++) blocks[i++] = new RectBlock( (11-j)*32, 220, BlockImage.WHITE, 2);
		
		
	}
	
	public Block[] getBlocks() { return blocks; }

	@Override
	public String getName() {
		return "Bisector";
	}

}
