/*
 * Builds eleven circular paths with random centres, radii and speeds, each carrying six blocks of
 * one colour, 66 blocks in all. Blocks are created at (0, 0) and are placed only when start calls
 * arrange on every path before handing over to the base class.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.CirclePath;

import java.util.Random;

public class Level14 extends AbstractLevel {
	
	/**
	 * The blocks of this level.
	 */
	private Block[] blocks;
	
	/**
	 * The paths.
	 */
	private CirclePath[] paths;
		
	public Level14() {

		blocks = new Block[66];
		
		int i = 0;
		
		BlockImage[] images = {
				BlockImage.YELLOW,
				BlockImage.ORANGE,
				BlockImage.RED, 
				BlockImage.PINK, 
				BlockImage.PURPLE,
				BlockImage.BLUE, 
				BlockImage.DARK_BLUE, 
				BlockImage.GREEN, 
				BlockImage.DARK_GREEN,
				BlockImage.WHITE, 
				BlockImage.BLACK
		};
		
		int[] hps = {
			1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3
		};
		
		paths = new CirclePath[images.length];
		
		for (int k = 0; k < paths.length; k++) {
			paths[k] = createCirclePath();
			for (int j = 0; j < 6; j++) {
				// Since k stays below images.length, k % images.length is just k, so white gets 2
				// and black 3 from hps.
				Block block = new RectBlock(0, 0, images[k % images.length], hps[k % images.length]);
				paths[k].addBlock(block);
				blocks[i++] = block;
			}
		} 
		
	}
	
	private CirclePath createCirclePath() {
		Random rand = new Random();
		int blockWidth = 32;
		int blockHeight = 20;
		int playfield = 20;
		int height = 260;
		int width = Model.WIDTH;
		
		// cx falls between 36 and width minus 37, and cy between 30 and 229; Model.WIDTH must
		// exceed 72 or nextInt throws.
		int cx = rand.nextInt(width - 2 * playfield - blockWidth) + playfield + blockWidth / 2; 
		int cy = rand.nextInt(height - 2 * playfield - blockHeight) + playfield + blockHeight / 2;
		float v = rand.nextFloat() * 3 + 1;

		// calculate boundaries
		int left = cx - blockWidth / 2;
		int right = width - cx - blockWidth / 2;
		int top = cy - blockHeight / 2;
		int bottom = height - cy - blockHeight / 2;
		int min = Math.min(Math.min(right, bottom), Math.min(left, top));
		// With the centre ranges above, each distance is at least 20, so max is never negative;
		// for example cy = 50 gives top 40 and bottom 200, and if top is the smallest distance
		// then rad falls between 20 and 40.
		int max = min - playfield;
		// rad never exceeds min, so cx ± rad stays at least half a block width from 0 and the
		// width, and cy ± rad at least half a block height from 0 and 260.
		int rad = rand.nextInt(max + 1) + playfield;
		return new CirclePath(cx, cy, rad, v);
	}
	
	@Override
	public void start() {
		// Runs before super.start, so the blocks are positioned on their circles before the base
		// start runs.
		for (CirclePath cp : paths) {
			cp.arrange();
		}
		super.start();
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
		return "Carnival";
	}

}
