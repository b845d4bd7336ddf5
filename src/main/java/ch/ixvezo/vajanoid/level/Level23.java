/*
 * Builds a fixed picture from 49 blue blocks, four dark blue item blocks and 23 rocks, 76 in all.
 * The blue columns run from x 64 to 256, and the item blocks fill a hole in the x 160 and 192
 * columns. The rocks trace a ring one cell outside the blue area, left open on the right side.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

/**
 * Packman
 *
 */
public class Level23 extends AbstractLevel {

	private Block[] blocks;
	
	public Level23() {
		blocks = new Block[76];
		int i = 0;
		// Columns grow from five cells at x 64 to nine at x 128, rounding the left side of the
		// shape.
		for (int j = 3; j <= 7; j++) blocks[i++] = new RectBlock(64, j*20, BlockImage.BLUE);
		for (int j = 2; j <= 8; j++) blocks[i++] = new RectBlock(96, j*20, BlockImage.BLUE);
		for (int j = 1; j <= 9; j++) blocks[i++] = new RectBlock(128, j*20, BlockImage.BLUE);
		// Columns 160 and 192 skip y 40 and 60; the item blocks below fill those cells.
		blocks[i++] = new RectBlock(160, 20, BlockImage.BLUE);
		for (int j = 4; j <= 9; j++) blocks[i++] = new RectBlock(160, j*20, BlockImage.BLUE);
		blocks[i++] = new RectBlock(192, 20, BlockImage.BLUE);
		for (int j = 4; j <= 9; j++) blocks[i++] = new RectBlock(192, j*20, BlockImage.BLUE);
		// Gaps widen toward the right: x 224 misses only y 100, and x 256 misses y 80 to 120,
		// cutting a wedge into the right side.
		for (int j = 1; j <= 4; j++) blocks[i++] = new RectBlock(224, j*20, BlockImage.BLUE);
		for (int j = 6; j <= 9; j++) blocks[i++] = new RectBlock(224, j*20, BlockImage.BLUE);
		for (int j = 1; j <= 3; j++) blocks[i++] = new RectBlock(256, j*20, BlockImage.BLUE);
		for (int j = 7; j <= 9; j++) blocks[i++] = new RectBlock(256, j*20, BlockImage.BLUE);
		
		// These four drop ItemType.BLUE and take an extra argument 1, unlike the plain blue blocks
		// around them.
		blocks[i++] = BlockFactory.createBlockItemer(160, 40, BlockImage.DARK_BLUE, ItemType.BLUE, 1);
		blocks[i++] = BlockFactory.createBlockItemer(160, 60, BlockImage.DARK_BLUE, ItemType.BLUE, 1);
		blocks[i++] = BlockFactory.createBlockItemer(192, 40, BlockImage.DARK_BLUE, ItemType.BLUE, 1);
		blocks[i++] = BlockFactory.createBlockItemer(192, 60, BlockImage.DARK_BLUE, ItemType.BLUE, 1);
		
		// Rocks sit one cell past each blue column's ends, such as y 40 and 160 at x 64. The
		// column at x 32 covers y 60 to 140 beside the shortest blue column.
		blocks[i++] = BlockFactory.createRockBlock( 32, 60);
		blocks[i++] = BlockFactory.createRockBlock( 32, 80);
		blocks[i++] = BlockFactory.createRockBlock( 32, 100);
		blocks[i++] = BlockFactory.createRockBlock( 32, 120);
		blocks[i++] = BlockFactory.createRockBlock( 32, 140);

		blocks[i++] = BlockFactory.createRockBlock( 64, 40);
		blocks[i++] = BlockFactory.createRockBlock( 64, 160);
		
		blocks[i++] = BlockFactory.createRockBlock( 96, 20);
		blocks[i++] = BlockFactory.createRockBlock( 96, 180);
		
		blocks[i++] = BlockFactory.createRockBlock( 128, 0);
		blocks[i++] = BlockFactory.createRockBlock( 128, 200);
		
		blocks[i++] = BlockFactory.createRockBlock( 160, 0);
		blocks[i++] = BlockFactory.createRockBlock( 160, 200);
		
		blocks[i++] = BlockFactory.createRockBlock( 192, 0);
		blocks[i++] = BlockFactory.createRockBlock( 192, 200);
		
		blocks[i++] = BlockFactory.createRockBlock( 224, 0);
		blocks[i++] = BlockFactory.createRockBlock( 224, 200);
		
		blocks[i++] = BlockFactory.createRockBlock( 256, 0);
		blocks[i++] = BlockFactory.createRockBlock( 256, 200);

		// At x 288 the rocks cover only y 20, 40, 160 and 180, which leaves y 60 to 140 open in
		// front of the wedge.
		blocks[i++] = BlockFactory.createRockBlock( 288, 20);
		blocks[i++] = BlockFactory.createRockBlock( 288, 40);
		blocks[i++] = BlockFactory.createRockBlock( 288, 160);
		blocks[i++] = BlockFactory.createRockBlock( 288, 180);
	}
	
	
	@Override
	public String getName() {
		return "Packman";
	}
	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
