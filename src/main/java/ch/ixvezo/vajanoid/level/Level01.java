/*
 * Builds a fixed grid of 72 rectangular blocks in six rows of twelve. It relies on AbstractLevel
 * for the win check, the fade-in and stepping, and defines no paths, so stepping does nothing.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

/**
 * First level of the game.
 * A simple set of rectangular-shape blocks.
 */
public class Level01 extends AbstractLevel
{

	// Variables ============================================================== //

	// Arrays
	private Block[] blocks;




	// Constructors =========================================================== //
	public Level01()
	{
		// Initialise
		blocks = new Block[72];

		// Prepare blocks
		for (int i = 0; i < 12; i++)
		{
			// Each row fills its own run of twelve indexes, row r starting at 12 * r. Columns sit
			// 32 apart from x 0 to 352, and rows 20 apart from y 40 to 140. Only this top row
			// passes 3 as the last argument; the others pass 1.
			blocks[i] = new RectBlock(i * 32, 40, BlockImage.BLACK, 3);
		}

		for (int i = 0; i < 12; i++)
		{
			blocks[i + 12] = new RectBlock(i * 32, 60, BlockImage.BLUE, 1);
		}

		for (int i = 0; i < 12; i++)
		{
			blocks[i + 24] = new RectBlock(i * 32, 80, BlockImage.GREEN, 1);
		}

		for (int i = 0; i < 12; i++)
		{
			blocks[i + 36] = new RectBlock(i * 32, 100, BlockImage.YELLOW, 1);
		}

		for (int i = 0; i < 12; i++)
		{
			blocks[i + 48] = new RectBlock(i * 32, 120, BlockImage.ORANGE, 1);
		}

		for (int i = 0; i < 12; i++)
		{
			blocks[i + 60] = new RectBlock(i * 32, 140, BlockImage.RED, 1);
		}
	}






	// Methods ================================================================ //

	// Callbacks --------------------------------------------------------------

	@Override public String getName() { return "Welcome"; }
	@Override public Block[] getBlocks() { return blocks; }




}
