/*
 * Static helpers that build RectBlocks in common setups: plain blocks, rock blocks whose hit
 * points ordinary hits leave unchanged, and blocks whose behavior releases an item. Shorter
 * overloads fill in the silver image, 1 hp and ItemerBehavior.DEFAULT_DELAY.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.ItemType;

public class BlockFactory {

	
	public static Block createDefaultBlock(int x, int y, BlockImage image) {
		return new RectBlock(x, y, image);
	}
	
	public static Block createDefaultBlock(int x, int y, BlockImage image, int maxHP) {
		return new RectBlock(x, y, image, maxHP);
	}
	
	
	/**
	 * Uses the silver image.
	 */
	public static Block createRockBlock(int x, int y) {
		return createRockBlock(x, y, BlockImage.SILVER);
	}
	
	public static Block createRockBlock(int x, int y, BlockImage image) {
		Block block = new RectBlock(x, y, image);
		block.setRock(true);
		return block;
	}
	
	/**
	 * The ItemerBehavior needs the finished block, which it dims during its cooldown. It replaces
	 * the DefaultBehavior that RectBlock installs.
	 */
	public static Block createBlockItemer(int x, int y, BlockImage image,
			ItemType item, int maxHP, int delay) {
		Block block = new RectBlock(x, y, image, maxHP);
		ItemerBehavior behavior = new ItemerBehavior(block, item, delay);
		block.setBehavior(behavior);
		return block;
	}
	
	public static Block createBlockItemer(int x, int y, BlockImage image,
			ItemType item, int hp) { 
		return createBlockItemer(x, y , image, item, hp, ItemerBehavior.DEFAULT_DELAY);
	}
	
	public static Block createBlockItemer(int x, int y, BlockImage image,
			ItemType item) {
		// Defaults to 1 hp, so the first damaging hit destroys the block and releases the item.
		return createBlockItemer(x, y, image, item, 1);
	}
	
	/**
	 * Created with 1 hp. As a rock it keeps that hp, so a ball stroke reaches blockStroked and its
	 * item release, and a shot reaches blockShot, which does nothing here.
	 */
	public static Block createRockBlockItemer(int x, int y,
			BlockImage image, ItemType item, int delay) {
		Block block = createBlockItemer(x, y, image, item, 1, delay);
		block.setRock(true);
		return block;
	}
	
	/**
	 * Creates a rock block that releases an item whenever it is stroked
	 * (default delay = 150 ms, the delay grows by factor 1.5 after each release).
	 */
	public static Block createRockBlockItemer(int x, int y,
			BlockImage image, ItemType item) {
		return createRockBlockItemer(x, y, image, item, ItemerBehavior.DEFAULT_DELAY);
	}
}
