/*
 * Builds ten rows of eight randomly coloured blocks, each row on its own horizontal path; row j
 * gets (j + 5) * 50, so 250 for the top row up to 700 for the bottom row.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.HorizontalPath;

import java.util.Random;

public class Level16 extends AbstractLevel {
	
	/**
	 * The blocks.
	 */
	private Block[] blocks;
	
	/**
	 * The paths.
	 */
	private Path[] paths;
	
	public Level16() {
		
		blocks = new Block[80];
		paths = new Path[10];
		
		for (int j = 0; j < 10; j++) {
			paths[j] = new HorizontalPath((j + 5) * 50.0F);
		}
		
		int i = 0;
		for (int j = 0; j < 10; j++) {
			for (int k = 0; k < 8; k++) {
				// Blocks sit at x 0 to 336 in steps of 48 and at y 20 to 200.
				Block block = new RectBlock(k * 48, j * 20 + 20, getRand());
				paths[j].addBlock(block);
				blocks[i++] = block;
			}
		}
	}
	
	/**
	 * Picks uniformly among nine colours, never white or black.
	 */
	private BlockImage getRand() {
		BlockImage[] imgs = {
				BlockImage.YELLOW, 
				BlockImage.ORANGE,
				BlockImage.RED, 
				BlockImage.PINK,
				BlockImage.PURPLE,
				BlockImage.BLUE, 
				BlockImage.DARK_BLUE,
				BlockImage.GREEN,
				BlockImage.DARK_GREEN
				};
		return imgs[new Random().nextInt(imgs.length)];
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
		return "Highway";
	}

}
