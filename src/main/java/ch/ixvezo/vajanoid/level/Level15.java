/*
 * Builds two mirrored groups of 36 blocks and lets paddle hits switch between them: each
 * BALL_PADDED event sets one group active and the other inactive, alternating on every hit. Events
 * are ignored until start sets isStarted and again after stop clears it. The level counts as won
 * only when no block of either group is alive, whatever its active state.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;

import java.util.Observable;

public class Level15 extends AbstractLevel {
	
	/**
	 * The blocks a.
	 */
	private Block[] blocks1;

	/**
	 * The blocks b.
	 */
	private Block[] blocks2;
	
	/**
	 * All blocks of both groups.
	 */
	private Block[] blocks;
	
	/**
	 * Tells which block group gets activated on the next paddle hit.
	 */
	private boolean one = true;
	
	/**
	 * Tells if the level is started.
	 */
	private boolean isStarted = false;
		
	public Level15() {
		
		BlockImage[] imgs = {
				BlockImage.YELLOW,
				BlockImage.ORANGE,
				BlockImage.RED, 
				BlockImage.PINK 
		};

		blocks1 = new Block[36];
		
		int i = 0;
		// Nine rows of four from y 40 to 200; the (j + c) % 4 index shifts the colours by one per
		// row, giving diagonal stripes, so row 1 starts with ORANGE.
		for (int j = 0; j < 9; j++) {
			blocks1[i++] = BlockFactory.createDefaultBlock(32, 40 + j * 20, imgs[(j + 0) % 4]);
			blocks1[i++] = BlockFactory.createDefaultBlock(64, 40 + j * 20, imgs[(j + 1) % 4]);
			blocks1[i++] = BlockFactory.createDefaultBlock(96, 40 + j * 20, imgs[(j + 2) % 4]);
			blocks1[i++] = BlockFactory.createDefaultBlock(128, 40 + j * 20, imgs[(j + 3) % 4]);
		}

		imgs = new BlockImage[] {
				BlockImage.PURPLE, 
				BlockImage.BLUE, 
				BlockImage.DARK_GREEN, 
				BlockImage.GREEN
		};
		blocks2 = new Block[36];
		
		i = 0;
		// Same pattern as the left group, at x 224 to 320 with the second palette.
		for (int j = 0; j < 9; j++) {
			blocks2[i++] = BlockFactory.createDefaultBlock(224, 40 + j * 20, imgs[(j + 0) % 4]);
			blocks2[i++] = BlockFactory.createDefaultBlock(256, 40 + j * 20, imgs[(j + 1) % 4]);
			blocks2[i++] = BlockFactory.createDefaultBlock(288, 40 + j * 20, imgs[(j + 2) % 4]);
			blocks2[i++] = BlockFactory.createDefaultBlock(320, 40 + j * 20, imgs[(j + 3) % 4]);
		}
		
		// The combined array holds the same block objects, so state set through blocks1 or blocks2
		// shows here too.
		blocks = new Block[blocks1.length + blocks2.length];
		System.arraycopy(blocks1, 0, blocks, 0, blocks1.length);
		System.arraycopy(blocks2, 0, blocks, blocks1.length, blocks2.length);
		
	}
	
	@Override
	public String getName() {
		return "Blocky";
	}
	
	@Override
	public void update(Observable o, Object arg) {
		if (!isStarted) {
			return;
		}
		
		// Once started, any argument that is not a BallEvent throws ClassCastException.
		BallEvent event = (BallEvent) arg;
		if (event.getType() == BallEvent.TYPE.BALL_PADDED) {
			// The first paddle hit after construction activates blocks1; one is not reset by stop,
			// so a restart continues the alternation.
			if (one) {
				for (Block b : blocks1) {
					b.setActive(true);
				}
				for (Block b : blocks2) {
					b.setActive(false);
				}
			} else {
				for (Block b : blocks1) {
					b.setActive(false);
				}
				for (Block b : blocks2) {
					b.setActive(true);
				}
			}
			one = !one;
		}
	}
	
	@Override
	public Block[] getBlocks() {
		return blocks;
	}
	
	@Override
	public boolean isWon() {
		for (Block b : blocks) {
			// The null check lets empty slots count as cleared.
			if (b != null && b.isAlive()) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void start() {
		super.start();
		isStarted = true;
	}
	
	@Override
	public void stop() {
		isStarted = false;
	}

}
