/*
 * Builds a 30-block level of five interleaved rows: rocks at y 100, 140 and 180 on one path and
 * yellow blocks at y 120 and 160 on another. The two paths are created with 120 and -120, so the
 * two block sets are driven with values of opposite sign. The helpers register each block with its
 * path while the constructor fills the array.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.HorizontalPath;

public class Level12 extends AbstractLevel {
	
	/**
	 * The blocks.
	 */
	private Block[] blocks;
	
	/**
	 * The paths.
	 */
	private Path[] paths;
	
	public Level12() {
		
		blocks = new Block[30];
		// Must be filled before the helper calls below, which read paths[0] and paths[1].
		paths = new Path[2];
		paths[0] = new HorizontalPath(120);
		paths[1] = new HorizontalPath(-120);
		
		int i = 0;
		// Each row holds six blocks at x 0, 64, ..., 320, so their left edges are 64 apart.
		blocks[i++] = createRockWithPath(0, 100);
		blocks[i++] = createRockWithPath(64, 100);
		blocks[i++] = createRockWithPath(128, 100);
		blocks[i++] = createRockWithPath(192, 100);
		blocks[i++] = createRockWithPath(256, 100);
		blocks[i++] = createRockWithPath(320, 100);
		
		blocks[i++] = createRockWithPath(0, 140);
		blocks[i++] = createRockWithPath(64, 140);
		blocks[i++] = createRockWithPath(128, 140);
		blocks[i++] = createRockWithPath(192, 140);
		blocks[i++] = createRockWithPath(256, 140);
		blocks[i++] = createRockWithPath(320, 140);
		
		blocks[i++] = createRockWithPath(0, 180);
		blocks[i++] = createRockWithPath(64, 180);
		blocks[i++] = createRockWithPath(128, 180);
		blocks[i++] = createRockWithPath(192, 180);
		blocks[i++] = createRockWithPath(256, 180);
		blocks[i++] = createRockWithPath(320, 180);
		
		blocks[i++] = createBlockWithPath(0, 120);
		blocks[i++] = createBlockWithPath(64, 120);
		blocks[i++] = createBlockWithPath(128, 120);
		blocks[i++] = createBlockWithPath(192, 120);
		blocks[i++] = createBlockWithPath(256, 120);
		blocks[i++] = createBlockWithPath(320, 120);
		
		blocks[i++] = createBlockWithPath(0, 160);
		blocks[i++] = createBlockWithPath(64, 160);
		blocks[i++] = createBlockWithPath(128, 160);
		blocks[i++] = createBlockWithPath(192, 160);
		blocks[i++] = createBlockWithPath(256, 160);
		blocks[i++] = createBlockWithPath(320, 160);
		
	}
	
	/**
	 * Creates a rock at (x, y) and attaches it to paths[0], the path built with 120.
	 */
	private Block createRockWithPath(int x, int y) {
		Block block = BlockFactory.createRockBlock(x, y);
		paths[0].addBlock(block);
		return block;
	}
	
	/**
	 * Creates a yellow block at (x, y) and attaches it to paths[1], the path built with -120.
	 */
	private Block createBlockWithPath(int x, int y) {
		Block block = new RectBlock(x, y, BlockImage.YELLOW);
		paths[1].addBlock(block);
		return block;
	}
	
	@Override
	public Block[] getBlocks() {
		return blocks;
	}
	
	@Override
	public Path[] getPaths() {
		return paths;
	}
	
	@Override
	public String getName() {
		return "Yellow";
	}

}
