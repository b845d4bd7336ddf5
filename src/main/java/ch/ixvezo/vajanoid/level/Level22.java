/*
 * Places 24 purple item blocks on one CirclePath centred at (192, 140) with radius 120, plus seven
 * fixed blocks in the middle. Only the circle blocks are added to the path. arrange is called
 * once, after all 24 are registered.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.CirclePath;

public class Level22 extends AbstractLevel {

	private Block[] blocks;
	private CirclePath path;
	
	public Level22() {
		final int radius = 120;
		final int centerY = 140;
		
		path = new CirclePath(192, centerY, radius, 2);
		
		blocks = new Block[31]; // 24 for circle path, 7 rectBlocks
		int i = 0;
		// Circle blocks get no position of their own here; they are built at (0, 0) before arrange
		// runs.
		for (int j = 0; j < 24; j++) blocks[i++] = createCircleBlock();
		
		// The middle blocks span x 144 to 208 at y 110, 130 and 150, with a white block at (176,
		// 130).
		blocks[i++] = new RectBlock(192-16-16, centerY-30  , BlockImage.PINK);
		blocks[i++] = new RectBlock(192      , centerY-30  , BlockImage.PINK);
		
		blocks[i++] = new RectBlock(192-48   , centerY- 10 , BlockImage.PINK);
		blocks[i++] = new RectBlock(192   -16, centerY- 10 , BlockImage.WHITE, 2);
		blocks[i++] = new RectBlock(192   +16, centerY- 10 , BlockImage.PINK);
		
		blocks[i++] = new RectBlock(192      , centerY+10 , BlockImage.PINK);
		blocks[i++] = new RectBlock(192 -16-16, centerY+10 , BlockImage.PINK);
		
		path.arrange();
		
	}

	private Block createCircleBlock() {
		Block ret = BlockFactory.createBlockItemer(0, 0, BlockImage.PURPLE, ItemType.PURPLE);
		path.addBlock(ret);
		return ret;
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}
	@Override
	public Path[] getPaths() {
		return new Path[] {path}; 
	}
	@Override
	public String getName() {
		return "Circle";
	}

}
