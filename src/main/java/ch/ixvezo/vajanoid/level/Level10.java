/*
 * Builds a fixed level of 32 blocks: six rock blocks in a wave along y 200 and 240, each driven by
 * two paths at once, plus 26 purple blocks laid out above them. The constructor creates the three
 * paths first, because the rock helper adds every rock to the shared path1 and to one of the other
 * two. The engine reaches the blocks through getBlocks and the paths through getPaths.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.HorizontalPath;
import ch.ixvezo.vajanoid.path.VerticalSwayPath;

public class Level10 extends AbstractLevel {
	
	/**
	 * The blocks of this level.
	 */
	private Block[] blocks;
	
	/**
	 * Shared by all six rocks; every rock created through createSwayRockBlock is registered here.
	 */
	private Path path1;
	/**
	 * Takes the rocks at y 200 (x 0, 128, 256).
	 */
	private Path path2;
	/**
	 * Takes the rocks at y 240 (x 64, 192, 320); it differs from path2 only by the extra third
	 * constructor argument.
	 */
	private Path path3;
	
	public Level10() {
		
		path1 = new HorizontalPath(120);
		path2 = new VerticalSwayPath(40, 120);
		path3 = new VerticalSwayPath(40, 120, 40);
		
		// The size must equal the number of assignments below, 6 rocks plus 26 purple blocks; one
		// more assignment would throw ArrayIndexOutOfBoundsException, and one fewer would leave a
		// null slot at the end.
		blocks = new Block[32];
		
		int i = 0;
		blocks[i++] = createSwayRockBlock(0, 200, path2);
		blocks[i++] = createSwayRockBlock(64, 240, path3);
		blocks[i++] = createSwayRockBlock(128, 200, path2);
		blocks[i++] = createSwayRockBlock(192, 240, path3);
		blocks[i++] = createSwayRockBlock(256, 200, path2);
		blocks[i++] = createSwayRockBlock(320, 240, path3);
		
		blocks[i++] = new RectBlock(48 , 60, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(48 , 80, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(48 , 100, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(48 , 120, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(80 , 40, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(80 , 60, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(80 , 120, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(80 , 140, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(112 , 40, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(112 , 140, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(144 , 60, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(144 , 120, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(176 , 80, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(176 , 100, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(208 , 60, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(208 , 120, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(240, 40, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(240, 140, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(272, 40, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(272, 60, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(272, 120, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(272, 140, BlockImage.PURPLE);

		blocks[i++] = new RectBlock(304, 60, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(304, 80, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(304, 100, BlockImage.PURPLE);
		blocks[i++] = new RectBlock(304, 120, BlockImage.PURPLE);
		
	}
	
	/**
	 * Creates a rock at (x, y) and registers it with path1 and with the given path, so one block
	 * is moved by two paths; path1 must already be assigned or the call throws
	 * NullPointerException.
	 */
	private Block createSwayRockBlock(int x, int y, Path path) {
		Block ret = BlockFactory.createRockBlock(x, y);
		path1.addBlock(ret);
		path.addBlock(ret);
		return ret;
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}
	
	@Override
	public Path[] getPaths() {
		// A fresh array is built on each call, but it holds the same three path instances the
		// rocks were registered with.
		return new Path[] { path1, path2, path3 };
	}
	
	@Override
	public String getName() {
		return "Infinity";
	}

}
