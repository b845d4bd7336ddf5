/*
 * Lays out 26 black blocks with 3 as the fourth constructor argument and a row of twelve white
 * blocks with 2, and while running reports black item releases at random positions along the top.
 * start creates a Swing timer that first fires after 2000 ms and then every 500 ms. Each tick
 * calls launchItems, which picks a random x across the model width and passes an ItemReleasedEvent
 * at y 0 to the model's observers. pause and stop halt the timer, and resume restarts it with no
 * initial delay.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.ItemReleasedEvent;
import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.Timer;

public class Level11 extends AbstractLevel {
	
	/**
	 * The blocks of this level.
	 */
	private Block[] blocks;
	
	/**
	 * The model.
	 */
	private Model model;
	
	/**
	 * The timer for launching the items.
	 */
	private Timer timer;
	
	public Level11(Model model) {
		this.model = model;
		
		int i = 0;
		// 26 black blocks and 12 white blocks make 38, so changing the layout means changing this
		// size.
		blocks = new Block[38];

		blocks[i++] = new RectBlock(64, 40, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(64, 60, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(64, 80, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(64, 100, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(64, 120, BlockImage.BLACK, 3);
		
		blocks[i++] = new RectBlock(96, 40, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(96, 80, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(96, 120, BlockImage.BLACK, 3);

		blocks[i++] = new RectBlock(128, 40, BlockImage.BLACK, 3);
		
		blocks[i++] = new RectBlock(160, 40, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(192, 40, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(160, 60, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(160, 80, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(160, 100, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(160, 120, BlockImage.BLACK, 3);
		
		blocks[i++] = new RectBlock(224, 40, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(224, 60, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(224, 80, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(224, 100, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(224, 120, BlockImage.BLACK, 3);
		
		blocks[i++] = new RectBlock(256, 80, BlockImage.BLACK, 3);
		
		blocks[i++] = new RectBlock(288, 40, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(288, 60, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(288, 80, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(288, 100, BlockImage.BLACK, 3);
		blocks[i++] = new RectBlock(288, 120, BlockImage.BLACK, 3);
		
		// Fills x 0, 32, ..., 352 at y 200.
		for (int j = 0; j < 12; j++) {
			blocks[i++] = new RectBlock(j * 32, 200, BlockImage.WHITE, 2);
		}
		
	}
	
	@Override
	public void start() {
		super.start();
		// javax.swing.Timer runs its listener on the event dispatch thread; each call to start
		// builds a new timer.
		timer = new Timer(500, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				launchItems();
			}
			
		});
		// Gives a 2000 ms wait before the first item; the 500 ms repeat delay applies afterwards.
		timer.setInitialDelay(2000);
		timer.start();
	}
	
	@Override
	public void stop() {
		// The timer stays null until start has run, so stopping an unstarted level does nothing.
		if (timer != null) {
			timer.stop();
		}
	}
	
	/**
	 * Launch the items.
	 */
	private void launchItems() {
		// nextInt returns 0 up to the width minus 1, so x never equals the width; it throws
		// IllegalArgumentException if the width is not positive.
		int x = new Random().nextInt(model.getWidth());
		model.notifyObservers(new ItemReleasedEvent(x, 0, ItemType.BLACK));
	}
	
	@Override
	public void pause() {
		if (timer != null) {
			timer.stop();
		}
	}
	
	@Override
	public void resume() {
		if (timer != null) {
			// The initial delay stays 0 from here on for this timer, so every later resume also
			// releases an item at once; only a new start brings back the 2000 ms delay.
			timer.setInitialDelay(0);
			timer.start();
		}
	}
	
	@Override
	public String getName() {
		return "ETH";
	}

	@Override
	public Block[] getBlocks() {
		return blocks;
	}

}
