/*
 * Callback contract a block uses to report a ball stroke, a shot hit, or its destruction.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.Eventable;

public interface Behavior {
	public void blockStroked(int cx, int cy, Eventable eventable);
	public void blockShot(int cx, int cy, Eventable eventable);
	public void blockDestroyed(int cx, int cy, int removedHp, Eventable eventable);
}
