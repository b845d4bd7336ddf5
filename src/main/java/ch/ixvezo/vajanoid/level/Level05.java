/*
 * Builds a fixed layout of 62 blocks once in the constructor and returns that same array from
 * getBlocks, with getName giving the title. Placements sit on a grid of 32 in x and 20 in y and
 * are mirrored about x = 176, so a block at x has a partner at 352 - x on the same row, such as 32
 * with 320.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level05 extends AbstractLevel {

	/**
	 * Set once by the constructor; getBlocks hands out this array itself, so a caller writing into
	 * it alters the level.
	 */
	private Block[] blocks;


	public Level05() {
		int i = 0;
		// The size matches the placements exactly, 36 in the first group plus 26 in the second;
		// one more placement would make blocks[i++] throw ArrayIndexOutOfBoundsException.
		blocks = new Block[62];

		// BLACK and WHITE blocks pass a third int, 3 or 2, that the colored blocks leave out. The
		// BLACK runs slope down toward the middle, from (32,120) to (128,180) and from (320,120)
		// to (224,180), with WHITE one row above each.
		blocks[i++] = new RectBlock(32, 120, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(64, 140, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(96, 160, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(128, 180, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(224, 180, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(256, 160, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(288, 140, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(320, 120, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(32, 100, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(64, 120, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(96, 140, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(128, 160, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(224, 160, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(256, 140, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(288, 120, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(320, 100, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(160, 180, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(192, 180, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(160, 200, BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(192, 200, BlockImage.WHITE, 2);
		// BLUE, DARK_BLUE and RED fill the space between the diagonals, RED capping it from
		// (96,120) over y 100 to (256,120).
		blocks[i++] = new RectBlock(128, 140, BlockImage.BLUE);
		blocks[i++] = new RectBlock(160, 160, BlockImage.BLUE);
		blocks[i++] = new RectBlock(192, 160, BlockImage.BLUE);
		blocks[i++] = new RectBlock(224, 140, BlockImage.BLUE);
		blocks[i++] = new RectBlock(128, 120, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(160, 120, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(192, 120, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(224, 120, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(160, 140, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(192, 140, BlockImage.DARK_BLUE);
		blocks[i++] = new RectBlock(96, 120, BlockImage.RED);
		blocks[i++] = new RectBlock(128, 100, BlockImage.RED);
		blocks[i++] = new RectBlock(160, 100, BlockImage.RED);
		blocks[i++] = new RectBlock(192, 100, BlockImage.RED);
		blocks[i++] = new RectBlock(224, 100, BlockImage.RED);
		blocks[i++] = new RectBlock(256, 120, BlockImage.RED);

		// ORANGE and PINK trace U shapes open at the top, left x 0 to 64, centre 128 to 224 and
		// right 288 to 352, and the YELLOW columns stand inside them from y 20 or 40 down to 60.
		blocks[i++] = new RectBlock(0, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(0, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(32, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(64, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(64, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(288, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(288, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(320, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(352, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(352, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(128, 60, BlockImage.PINK);
		blocks[i++] = new RectBlock(128, 80, BlockImage.PINK);
		blocks[i++] = new RectBlock(160, 80, BlockImage.PINK);
		blocks[i++] = new RectBlock(192, 80, BlockImage.PINK);
		blocks[i++] = new RectBlock(224, 80, BlockImage.PINK);
		blocks[i++] = new RectBlock(224, 60, BlockImage.PINK);
		blocks[i++] = new RectBlock(32, 20, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(32, 40, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(32, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(320, 20, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(320, 40, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(320, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(160, 40, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(160, 60, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(192, 40, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(192, 60, BlockImage.YELLOW);
	}


	@Override
	public String getName() {
		return "Shuttle";
	}


	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
