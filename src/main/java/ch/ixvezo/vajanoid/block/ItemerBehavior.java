/*
 * Behavior that releases an item when its block is stroked or destroyed and then, unless the block
 * is destroyed, locks itself for a cooldown. The cooldown runs on a new thread that halves the
 * block's opacity, sleeps, then unlocks and restores full opacity; each cooldown makes the next
 * delay half again as long.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.Eventable;
import ch.ixvezo.vajanoid.ItemReleasedEvent;
import ch.ixvezo.vajanoid.ItemType;

public class ItemerBehavior implements Behavior {
	public static final int DEFAULT_DELAY = 150;
	
	/**
	 * Written by the cooldown thread and read by the game thread, hence volatile.
	 */
	private volatile boolean available;
	private int delay;
	private ItemType itemType;
	private Block block;
	
	public ItemerBehavior(Block block, ItemType itemType) {
		this(block, itemType, DEFAULT_DELAY);
	}
	
	public ItemerBehavior(Block block, ItemType itemType, int delay) {
		this.block = block;
		this.itemType = itemType;
		this.delay = delay;
		available = true;
	}

	@Override
	public void blockShot(int cx, int cy, Eventable eventable) {}
	
	@Override
	public void blockStroked(int cx, int cy, Eventable eventable) {
		if(!available) return;
		launchItem(cx, cy, eventable);
	}
	
	@Override
	public void blockDestroyed(int cx, int cy, int removedHp, Eventable eventable) {
		eventable.addScore(10 * removedHp);
		// Points are added even while locked; only the item release waits for the cooldown.
		if(!available) return;
		launchItem(cx, cy, eventable);
	}
	
	private void launchItem(int cx, int cy, Eventable eventable) {
		// A null item type falls back to ItemType.BLACK.
		if(itemType == null)
			eventable.launchEvent(new ItemReleasedEvent(cx, cy, ItemType.BLACK));
		else
			eventable.launchEvent(new ItemReleasedEvent(cx, cy, itemType));

		// No cooldown is started once the block is destroyed.
		if(!block.isDestroyed())
			launchDelay();
	}
	
	private void launchDelay() {
		available = false;
		// The current delay is used now, and the next is 1.5 times larger in integer arithmetic:
		// 150, 225, 337, 505.
		final int toDelay = delay;
		delay = delay * 15 / 10;
		
		new Thread() {
			@Override
			public void run() {
				try {
					block.setOpacity(0.5f); 
					Thread.sleep(toDelay);
					available = true;
					block.setOpacity(1f); 
				}
				catch(Exception ex) {ex.printStackTrace();}
			}
		}.start();
	}

	
}
