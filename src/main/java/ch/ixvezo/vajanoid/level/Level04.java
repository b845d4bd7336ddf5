/*
 * Builds 40 blocks in two mirrored groups, columns 0 to 4 and 7 to 11, leaving columns 5 and 6
 * empty. Each group has a row of rock blocks at y 200, an orange row below it at 220, and ten
 * blocks above. All twenty upper blocks share one vertical path, which step advances through the
 * single-element array that getPaths returns.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.VerticalPath;

/**
 * Two groups of blocks moving up and down on a vertical path,
 * above rows of rock blocks.
 */
public class Level04 extends AbstractLevel
{

	// Variables ================================================================
	private Block[] blocks;
	/**
	 * Shared by every arrow block. It must exist before createArrowBlock runs, since that method
	 * adds each block to it.
	 */
	private Path path;



	// Constructors =========================================================
	public Level04()
	{
		// Initialise objects
		int i = 0;
		path = new VerticalPath(120.0f);
		blocks = new Block[40];

		// Prepare blocks
		blocks[i++] = BlockFactory.createRockBlock(0 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(1 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(2 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(3 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(4 * 32, 200);

		// Yellow blocks form a V in y across the five columns: 0, 20, 40, 20, 0. The red ones
		// repeat it 20 lower, so column 2 holds yellow at 40 and red at 60.
		blocks[i++] = createArrowBlock(0 * 32, 0, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(1 * 32, 20, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(2 * 32, 40, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(3 * 32, 20, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(4 * 32, 0, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(0 * 32, 20, BlockImage.RED);
		blocks[i++] = createArrowBlock(1 * 32, 40, BlockImage.RED);
		blocks[i++] = createArrowBlock(2 * 32, 60, BlockImage.RED);
		blocks[i++] = createArrowBlock(3 * 32, 40, BlockImage.RED);
		blocks[i++] = createArrowBlock(4 * 32, 20, BlockImage.RED);

		blocks[i++] = BlockFactory.createRockBlock(7 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(8 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(9 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(10 * 32, 200);
		blocks[i++] = BlockFactory.createRockBlock(11 * 32, 200);

		blocks[i++] = createArrowBlock(7 * 32, 0, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(8 * 32, 20, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(9 * 32, 40, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(10 * 32, 20, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(11 * 32, 0, BlockImage.YELLOW);
		blocks[i++] = createArrowBlock(7 * 32, 20, BlockImage.RED);
		blocks[i++] = createArrowBlock(8 * 32, 40, BlockImage.RED);
		blocks[i++] = createArrowBlock(9 * 32, 60, BlockImage.RED);
		blocks[i++] = createArrowBlock(10 * 32, 40, BlockImage.RED);
		blocks[i++] = createArrowBlock(11 * 32, 20, BlockImage.RED);

		// Orange row directly under both rock rows, five blocks per group, filling indexes 30
		// through 39 after rocks 0–4, arrows 5–14, rocks 15–19 and arrows 20–29.
		blocks[i++] = new RectBlock(0 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(1 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(2 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(3 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(4 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(7 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(8 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(9 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(10 * 32, 220, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(11 * 32, 220, BlockImage.ORANGE);
	}

	private Block createArrowBlock(int x, int y, BlockImage img)
	{
		Block ret = new RectBlock(x, y, img);
		// Each arrow block gets a y limit of 200, the same y as the rock rows.
		ret.setYMax(200);
		path.addBlock(ret);
		return ret;
	}






	// Methods ================================================================

	// Callbacks --------------------------------------------------------------
	@Override
	public Block[] getBlocks() { return blocks; }

	/**
	 * Builds a new one-element array on every call, and AbstractLevel.step calls getPaths on each
	 * step.
	 */
	@Override
	public Path[] getPaths() { return new Path[] {path}; }

	@Override
	public String getName() { return "Clueless"; }




}
