/*
 * Lays out 90 static rectangular blocks, mostly orange with some yellow, in eleven rows 20 apart
 * from y 20 to 220. Row widths grow from 4 to 10 columns and shrink back to 6. Both the outline
 * and the yellow blocks mirror around the line between columns 5 and 6. No paths are defined, so
 * AbstractLevel's step returns at once.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level03 extends AbstractLevel
{

	// Variables ============================================================== //

	// Arrays
	private Block[] blocks;




	// Constructors =========================================================== //
	public Level03()
	{
		// Initialise
		int i = 0;
		// The statements below add 4, 6, 8, 8, 10, 10, 10, 10, 10, 8 and 6 blocks, exactly 90.
		// Adding a block means growing this array, or the extra assignment throws
		// ArrayIndexOutOfBoundsException.
		blocks = new Block[90];

		// Prepare blocks
		blocks[i++] = new RectBlock(4 * 32, 20, BlockImage.ORANGE);
		// x is the column index times 32, so column 5 gives x 160. The index i advances once per
		// block.
		blocks[i++] = new RectBlock(5 * 32, 20, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(6 * 32, 20, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 20, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(3 * 32, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(5 * 32, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(6 * 32, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 40, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(3 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(5 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(6 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(9 * 32, 60, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 80, BlockImage.ORANGE);
		// Yellow in column 3 is mirrored by yellow in column 8 a few statements below, which keeps
		// the pattern symmetric.
		blocks[i++] = new RectBlock(3 * 32, 80, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(4 * 32, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(5 * 32, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(6 * 32, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 80, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(9 * 32, 80, BlockImage.ORANGE);

		// This full ten-column row runs from column 1 to 10 and fills indexes 26 through 35.
		for (int j = 1; j < 11; j++) {
			blocks[i++] = new RectBlock(j * 32, 100, BlockImage.ORANGE);
		}

		blocks[i++] = new RectBlock(1 * 32, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(3 * 32, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 120, BlockImage.ORANGE);
		// The yellow blocks in columns 5 and 6 form the centre pair of this row.
		blocks[i++] = new RectBlock(5 * 32, 120, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(6 * 32, 120, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(7 * 32, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(9 * 32, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(10 * 32, 120, BlockImage.ORANGE);

		// Second full row, filling indexes 46 through 55.
		for (int j = 1; j < 11; j++) {
			blocks[i++] = new RectBlock(j * 32, 140, BlockImage.ORANGE);
		}

		blocks[i++] = new RectBlock(1 * 32, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 160, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(3 * 32, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 160, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(5 * 32, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(6 * 32, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 160, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(8 * 32, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(9 * 32, 160, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(10 * 32, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(1 * 32, 180, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 180, BlockImage.ORANGE);
		// Columns 3 to 8 of this row are yellow, a six-block run centred like the yellow pairs
		// above it.
		blocks[i++] = new RectBlock(3 * 32, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(4 * 32, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(5 * 32, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(6 * 32, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(7 * 32, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(8 * 32, 180, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(9 * 32, 180, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(10 * 32, 180, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 200, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(3 * 32, 200, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 200, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(5 * 32, 200, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(6 * 32, 200, BlockImage.YELLOW);
		blocks[i++] = new RectBlock(7 * 32, 200, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 200, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(9 * 32, 200, BlockImage.ORANGE);
		// The last row fills indexes 84 through 89, the final six slots of the array.
		blocks[i++] = new RectBlock(3 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(5 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(6 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 220, BlockImage.ORANGE);
	}






	// Methods ================================================================ //

	// Callbacks --------------------------------------------------------------

	@Override public String getName() { return "Halloween"; }
	/**
	 * Returns the internal array itself, which isWon and the fade-in in AbstractLevel read
	 * directly.
	 */
	@Override public Block[] getBlocks() { return blocks; }




}
