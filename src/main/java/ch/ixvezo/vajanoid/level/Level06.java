/*
 * Builds 64 GREEN blocks, one placed directly at (176,130) and 63 handed to one PolarPath, which
 * getPaths exposes and start arranges before the superclass start runs.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.PolarPath;

public class Level06 extends AbstractLevel {

	private Block[] blocks;
	private PolarPath path;


	public Level06() {
		int i = 0;
		blocks = new Block[64];

		path = new PolarPath(192f, 140f, -2f);
		BlockImage image = BlockImage.GREEN;
		blocks[i++] = new RectBlock(176, 130, image);
		for (int j = 1; j < 64; j++) {
			RectBlock b = new RectBlock(0, 0, image);
			// The second value grows by 2 and the third by π/12 per block, so j = 24 gives 48 and
			// 2π.
			path.addBlock(b, 2f * j , (float) Math.PI * j / 12);
			blocks[i++] = b;
		}
	}


	@Override
	public void start() {
		path.arrange();
		super.start();
	}


	@Override
	public Block[] getBlocks() {
		return blocks;
	}


	@Override
	public Path[] getPaths() {
		return new Path[] { path };
	}


	@Override
	public String getName() {
		return "Death Spiral";
	}

}
