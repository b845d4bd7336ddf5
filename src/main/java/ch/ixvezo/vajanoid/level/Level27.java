package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.ItemReleasedEvent;
import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

import java.util.Observable;
import java.util.Random;

/**
 * A big seven. Every fifth time the ball meets the pad, a random item falls.
 */
public class Level27 extends AbstractLevel {

	/**
	 * Counts BALL_PADDED events in hits; at each fifth one (5, 10, 15, ...), update() sends
	 * through the model an ItemReleasedEvent at a random x on the top edge, which the controller
	 * turns into a falling item. The blocks are 24 in two full top rows, 7 in the bar, 6 in the
	 * stem and 2 rocks: 39 in all.
	 */
	private static final int HITS_PER_ITEM = 5;

	private Block[] blocks;
	private Model model;
	private int hits = 0;

	public Level27(Model model) {
		this.model = model;
		blocks = new Block[39];
		int i = 0;

		for (int j = 0; j < 12; j++) {
			blocks[i++] = new RectBlock(j * 32, 0, BlockImage.GREEN);
			blocks[i++] = new RectBlock(j * 32, 20, BlockImage.DARK_GREEN);
		}

		// the bar of the seven
		for (int j = 3; j < 10; j++) {
			blocks[i++] = new RectBlock(j * 32, 60, BlockImage.YELLOW);
		}

		// its stem
		blocks[i++] = new RectBlock(256, 80, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(224, 100, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(224, 120, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(192, 140, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(192, 160, BlockImage.ORANGE);
		blocks[i++] = new RectBlock(160, 180, BlockImage.ORANGE);

		blocks[i++] = BlockFactory.createRockBlock(64, 120);
		blocks[i++] = BlockFactory.createRockBlock(288, 160);
	}

	@Override
	public void update(Observable o, Object arg) {
		BallEvent event = (BallEvent) arg;
		if (event.getType() == BallEvent.TYPE.BALL_PADDED && ++hits % HITS_PER_ITEM == 0) {
			// x is drawn from 0 up to, but not including, the model's width.
			int x = new Random().nextInt(model.getWidth());
			model.notifyObservers(new ItemReleasedEvent(x, 0, ItemType.getRandomItemType()));
		}
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

	@Override
	public String getName() {
		return "Lucky";
	}

}
