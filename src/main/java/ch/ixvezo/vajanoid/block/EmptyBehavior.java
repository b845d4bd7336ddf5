/*
 * Behavior that only scores destruction, adding 10 points per removed hit point, without launching
 * an event; strokes and shots are ignored.
 */
package ch.ixvezo.vajanoid.block;

import ch.ixvezo.vajanoid.Eventable;

public class EmptyBehavior implements Behavior{

	@Override
	public void blockDestroyed(int cx, int cy, int removedHp, Eventable eventable) {
		eventable.addScore(10 * removedHp);
	}

	@Override
	public void blockShot(int cx, int cy, Eventable eventable) {}

	@Override
	public void blockStroked(int cx, int cy, Eventable eventable) {}

}
