/*
 * Lays out six full rows of twelve blocks, x 0 to 352 and y 40 to 140, and gives alternate rows to
 * two HorizontalPaths built with 100 and -100; getPaths returns both in a new array on each call.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.HorizontalPath;

public class Level08 extends AbstractLevel {

	private Block[] blocks;
	private Path path1 = new HorizontalPath(100f);
	private Path path2 = new HorizontalPath(-100f);


	public Level08() {
		blocks = new Block[72];

		for (int i = 0; i < 12; i++) {
			// The assignment inside the call stores each block in its slot and registers it with
			// the path in one step; row k uses slots 12k to 12k+11, so the RED row ends at 71, the
			// last slot of the 72-length array.
			path1.addBlock(blocks[i] = new RectBlock(i * 32, 40, BlockImage.BLACK, 3));
		}
		for (int i = 0; i < 12; i++) {
			path2.addBlock(blocks[i + 12] = new RectBlock(i * 32, 60, BlockImage.BLUE, 1));
		}
		for (int i = 0; i < 12; i++) {
			path1.addBlock(blocks[i + 24] = new RectBlock(i * 32, 80, BlockImage.GREEN, 1));
		}
		for (int i = 0; i < 12; i++) {
			path2.addBlock(blocks[i + 36] = new RectBlock(i * 32, 100, BlockImage.YELLOW, 1));
		}
		for (int i = 0; i < 12; i++) {
			path1.addBlock(blocks[i + 48] = new RectBlock((i) * 32, 120, BlockImage.ORANGE, 1));
		}
		for (int i = 0; i < 12; i++) {
			path2.addBlock(blocks[i + 60] = new RectBlock(i * 32, 140, BlockImage.RED, 1));
		}
	}


	@Override
	public Path[] getPaths() {
		return new Path[] { path1, path2 };
	}


	@Override
	public String getName() {
		return "Conveyer";
	}


	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
