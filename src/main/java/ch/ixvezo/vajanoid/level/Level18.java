/*
 * Builds six V-shaped rows of twelve coloured blocks plus six rocks, 78 blocks in all, and
 * registers every one with a single FleePath made from the model and 6. The constructor sets the
 * path before the loops because createBlock adds each block to it. getBlocks and getPaths then
 * return these blocks and that path.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.FleePath;

public class Level18 extends AbstractLevel {

	private Block[] blocks;
	private Path path;
	
	public Level18(Model model) {
		blocks = new Block[78];
		path = new FleePath(model, 6);
		int i = 0;
		// The offset Math.abs(j*20 - 110) is 110 at column 0, falls to 10 at columns 5 and 6, and
		// is back at 110 at column 11. Each row therefore forms a V across x 0 to 352.
		for (int j = 0; j < 12; j++) blocks[i++] = createBlock(j*32,  0 + Math.abs(j*20 - 110), BlockImage.PINK);
		for (int j = 0; j < 12; j++) blocks[i++] = createBlock(j*32, 20 + Math.abs(j*20 - 110), BlockImage.DARK_BLUE);
		for (int j = 0; j < 12; j++) blocks[i++] = createBlock(j*32, 40 + Math.abs(j*20 - 110), BlockImage.RED);
		// These rows start at base 100, not 60, so base offsets 60 and 80 stay empty between the
		// red and orange rows.
		for (int j = 0; j < 12; j++) blocks[i++] = createBlock(j*32,100 + Math.abs(j*20 - 110), BlockImage.ORANGE);
		for (int j = 0; j < 12; j++) blocks[i++] = createBlock(j*32,120 + Math.abs(j*20 - 110), BlockImage.YELLOW);
		for (int j = 0; j < 12; j++) blocks[i++] = createBlock(j*32,140 + Math.abs(j*20 - 110), BlockImage.GREEN);
		
		//center rocks
		path.addBlock(blocks[i++] = BlockFactory.createRockBlock( 96, 110));
		path.addBlock(blocks[i++] = BlockFactory.createRockBlock(128,  90));
		path.addBlock(blocks[i++] = BlockFactory.createRockBlock(128, 110));
		path.addBlock(blocks[i++] = BlockFactory.createRockBlock(224, 110));
		path.addBlock(blocks[i++] = BlockFactory.createRockBlock(224,  90));
		path.addBlock(blocks[i++] = BlockFactory.createRockBlock(256, 110));
	}

	/**
	 * Each coloured block is added to path as it is made, so this needs path to be assigned first.
	 */
	private Block createBlock(int x, int y, BlockImage image) {
		Block block = new RectBlock(x, y, image);
		path.addBlock(block);
		return block;
	}

	@Override
	public Path[] getPaths() {
		return new Path[] { path };
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

	@Override
	public String getName() {
		return "Repulsion";
	}

}
