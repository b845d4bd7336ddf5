/*
 * Drives a LevelChain over a fresh Model through thirty levels, checking case-blind unique names,
 * that each starts unwon and is won once its blocks are destroyed, and that the chain then ends; a
 * second test counts item events on the level nextLevel(27) loads.
 */
package ch.ixvezo.vajanoid.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.ItemReleasedEvent;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LevelChainTest {

	@Test
	public void thirtyLevelsWithUniqueNamesAndEachCanBeWon() {
		LevelChain chain = new LevelChain(new Model());
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 30; i++) {
			Level level = chain.getNext(1);
			assertTrue(names.add(level.getName().toLowerCase()));
			assertFalse(level.getName(), level.isWon());
			for (Block b : level.getBlocks()) {
				// Vajanoss is all rocks, broken by invincible balls
				if (b != null && (b.isAlive() || level instanceof Level30)) b.setDestroyed(true);
			}
			assertTrue(level.getName(), level.isWon());
		}
		assertFalse(chain.hasNext());
		assertEquals(30, names.size());
	}

	@Test
	public void luckySevenDropsAnItemOnEveryFifthPadHit() {
		Model model = new Model();
		model.nextLevel(27);
		assertEquals("Lucky", model.getLevel().getName());
		// An array cell lets the lambda count, as a captured local must be effectively final.
		final int[] items = new int[1];
		model.addObserver((o, arg) -> {
			if (arg instanceof ItemReleasedEvent) items[0]++;
		});
		for (int i = 0; i < 10; i++) model.notifyObservers(new BallEvent(0, 0, BallEvent.TYPE.BALL_PADDED));
		// Ten pad hits at one item per fifth hit give two.
		assertEquals(2, items[0]);
	}
}
