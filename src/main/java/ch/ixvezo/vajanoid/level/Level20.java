/*
 * Draws a red 8-by-12 flag with a white cross and puts a rock block just off each side of its 12
 * rows, 120 blocks in all. On each step every row runs a state machine for each side. Once edge
 * blocks of that row are destroyed, the side block slides in, fades the innermost destroyed block
 * back in, restores it and slides back out. Left and right keep separate per-row arrays, so each
 * side of a row works on its own.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

public class Level20 extends AbstractLevel {

	private RectBlock[] blocks;
	private RectBlock[] ikrkL, ikrkR;
	private float speed = 80f;
	
	public Level20() {
		blocks = new RectBlock[120];
		ikrkL = new RectBlock[12];
		ikrkR = new RectBlock[12];
		int i = 0;
		
		int x = 3;
		// Cells equal to x (3) become white blocks and the others red. Cell (k, j) lands at x 64 +
		// 32j, y 20 + 20k and index k*8 + j, which is the index step uses.
		int[][] flag = new int[][] {{ 1, 1, 1, 1, 1, 1, 1, 1},
				                  { 1, 1, 1, 1, 1, 1, 1, 1},
				                  { 1, 1, 1, x, x, 1, 1, 1},
				                  { 1, 1, 1, x, x, 1, 1, 1},
				                  { 1, 1, 1, x, x, 1, 1, 1},
				                  { 1, x, x, x, x, x, x, 1},
				                  { 1, x, x, x, x, x, x, 1},
				                  { 1, 1, 1, x, x, 1, 1, 1},
				                  { 1, 1, 1, x, x, 1, 1, 1},
				                  { 1, 1, 1, x, x, 1, 1, 1},
				                  { 1, 1, 1, 1, 1, 1, 1, 1},
				                  { 1, 1, 1, 1, 1, 1, 1, 1}};
		
		
		for (int k = 0; k < 12; k++) {
			for (int j = 0; j < 8; j++) {
				if (flag[k][j] == 1) {
					blocks[i++] = new RectBlock(64 + j*32, 20 + k*20, BlockImage.RED);
				}
				else {
					blocks[i++] = new RectBlock(64 + j*32, 20 + k*20, BlockImage.WHITE, 2);
				}
			}
		}
		
		
		
		for (int j = 0; j < 12; j++) {
			ikrkL[j] = createIkrkBlock(-32, 20+j*20);
			blocks[i++] = ikrkL[j];
		}

		for (int j = 0; j < 12; j++) {
			ikrkR[j] = createIkrkBlock(Model.WIDTH, 20+j*20);
			blocks[i++] = ikrkR[j];
		}
	}

	@Override
	public void step(long dt) {
		// At 80 pixels per second, a 16 ms frame moves a block by 1.28.
		float delta = speed * dt / 1000;
		
		for (int k = 0; k < 12; k++) {
			// Rows whose side block is destroyed are skipped, so that side no longer restores
			// their blocks.
			if (!ikrkL[k].isDestroyed()) {
				if (stateL[k] == 0) {
					// target the innermost block of the destroyed run starting at the left edge
					for (int i = 0; i < 4 && blocks[k*8+i].isDestroyed(); i++) {
					    targetL[k] = blocks[k*8+i];
					    posL[k] = ikrkL[k].getBlockX();
					    stateL[k] = 1;
					}
				}
				else if (stateL[k] == 1) {
					posL[k] += delta;
					// When the position passes the target's x minus its width, the side block
					// snaps to touch the target's left edge, so no overshoot remains.
					if (posL[k] > targetL[k].getBlockX() - targetL[k].getBlockWidth()) {
						ikrkL[k].setBlockX(targetL[k].getBlockX() - targetL[k].getBlockWidth());
						targetL[k].setVisible(true);
						targetL[k].setOpacity(0);
						progressL[k] = 0;
						stateL[k] = 2;
					}
					else {
						ikrkL[k].setBlockX(Math.round(posL[k]));
					}
				}
				else if (stateL[k] == 2) {
					// Refill time is 2000 ms per unit of getInitHp, so a value of 2 takes 4000 ms.
					// Over that time the opacity rises linearly from 0 to 1.
					int hp = targetL[k].getInitHp();
					progressL[k] += dt;
					targetL[k].setOpacity(1f * progressL[k] / (2000 * hp));
					
					if (progressL[k] >= 2000 * hp) {
						// The current x is copied to posL so the retreat starts where the block
						// actually stands.
						targetL[k].setDestroyed(false);
						targetL[k].setVisible(true);
						posL[k] = ikrkL[k].getBlockX();
						stateL[k] = 3;
					}
				}
				else if (stateL[k] == 3) {
					posL[k] -= delta;
					if (posL[k] < -targetL[k].getBlockWidth()) {
						ikrkL[k].setBlockX(-targetL[k].getBlockWidth());
						stateL[k] = 0;
					}
					else {
						ikrkL[k].setBlockX(Math.round(posL[k]));
					}
				}
			}
		}
		
		for (int k = 0; k < 12; k++) {
			if (!ikrkR[k].isDestroyed()) {
				// Mirror over columns 7 down to 4. If columns 7 and 6 are destroyed and 5 is
				// intact, the target is column 6.
				if (stateR[k] == 0) {
					// target the innermost block of the destroyed run starting at the right edge
					for (int i = 0; i < 4 && blocks[k*8+ 7 - i].isDestroyed(); i++) {
					    targetR[k] = blocks[k*8+ 7 - i];
					    posR[k] = ikrkR[k].getBlockX();
					    stateR[k] = 1;
					}
				}
				else if (stateR[k] == 1) {
					posR[k] -= delta;
					if (posR[k] < targetR[k].getBlockX() + targetR[k].getBlockWidth()) {
						ikrkR[k].setBlockX(targetR[k].getBlockX() + targetR[k].getBlockWidth());
						targetR[k].setVisible(true);
						targetR[k].setOpacity(0);
						progressR[k] = 0;
						stateR[k] = 2;
					}
					else {
						ikrkR[k].setBlockX(Math.round(posR[k]));
					}
				}
				else if (stateR[k] == 2) {
					int hp = targetR[k].getInitHp();
					progressR[k] += dt;
					targetR[k].setOpacity(1f * progressR[k] / (2000 * hp));
					
					if (progressR[k] >= 2000 * hp) {
						targetR[k].setDestroyed(false);
						targetR[k].setVisible(true);
						posR[k] = ikrkR[k].getBlockX();
						stateR[k] = 3;
					}
				}
				else if (stateR[k] == 3) {
					posR[k] += delta;
					if (posR[k] > Model.WIDTH) {
						ikrkR[k].setBlockX(Model.WIDTH);
						stateR[k] = 0;
					}
					else {
						ikrkR[k].setBlockX(Math.round(posR[k]));
					}
				}
			}
		}
		
	}
	
	/**
	 * Left-side state per row: 0 idle, 1 moving in, 2 refilling, 3 moving out. Java's zero
	 * defaults start every row idle with no target.
	 */
	RectBlock[] targetL = new RectBlock[12];
	float[] posL = new float[12];
	long[] progressL = new long[12];
	int[] stateL = new int[12];

	RectBlock[] targetR = new RectBlock[12];
	float[] posR = new float[12];
	long[] progressR = new long[12];
	int[] stateR = new int[12];
	
	/**
	 * Side blocks are rocks with the value 5. They are limited to x -32 to 416 so they can sit at
	 * -32 or beyond the right edge, and setBlockX is applied after the limits are set.
	 */
	private RectBlock createIkrkBlock(int x, int y) {
		RectBlock block = new RectBlock(x, y, BlockImage.IKRK, 5);
		block.setRock(true);
		block.setXMin(-32);
		block.setXMax(416);
		block.setBlockX(x);
		return block;
	}
	
	@Override
	public void start() {
		super.start();
	}


	@Override
	public Block[] getBlocks() {
		return blocks;
	}

	@Override
	public String getName() {
		return "Switzerland";
	}

}
