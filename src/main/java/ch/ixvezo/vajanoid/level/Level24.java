/*
 * Builds 36 blocks in three groups. The first is a ring of 16 that alternates green blocks and
 * rocks on a circle of radius 100 round (192, 120) and turns at 1 radian per second. The second is
 * a core of 12 dark blue blocks on a FleePath of strength 4, which moves them away from nearby
 * balls. The third is eight fixed pink blocks at the top.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.CirclePath;
import ch.ixvezo.vajanoid.path.FleePath;

/**
 * A turning ring of blocks and rocks round a core that flees from the balls.
 */
public class Level24 extends AbstractLevel {

	private Block[] blocks;
	private CirclePath ring;
	private Path core;

	public Level24(Model model) {
		blocks = new Block[36];
		ring = new CirclePath(192, 120, 100, 1);
		core = new FleePath(model, 4);
		int i = 0;

		for (int j = 0; j < 16; j++) {
			// Ring blocks are made at (0, 0); their real places are set only when start() arranges
			// the ring.
			Block block = j % 2 == 0 ? new RectBlock(0, 0, BlockImage.GREEN) : BlockFactory.createRockBlock(0, 0);
			ring.addBlock(block);
			blocks[i++] = block;
		}

		for (int k = 0; k < 3; k++) {
			for (int j = 0; j < 4; j++) {
				// The core is a 3 by 4 grid, x from 128 to 224 and y from 90 to 130; FleePath
				// stores these places as the spots the blocks return to.
				core.addBlock(blocks[i++] = new RectBlock(128 + j * 32, 90 + k * 20, BlockImage.DARK_BLUE));
			}
		}

		for (int j = 0; j < 4; j++) {
			blocks[i++] = new RectBlock(j * 32, 0, BlockImage.PINK);
			// Four pink blocks from each top corner: x = 0, 32, 64, 96 and 352, 320, 288, 256.
			blocks[i++] = new RectBlock(352 - j * 32, 0, BlockImage.PINK);
		}
	}

	@Override
	public void start() {
		// Arranging first resets the turn and spaces the 16 ring blocks 2π/16 apart before the
		// level starts.
		ring.arrange();
		super.start();
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

	@Override
	public Path[] getPaths() {
		return new Path[] { ring, core };
	}

	@Override
	public String getName() {
		return "Hideout";
	}

}
