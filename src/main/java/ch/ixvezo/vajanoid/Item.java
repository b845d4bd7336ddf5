/*
 * An item falls straight down at SPEED pixels per second from the place of the event that released
 * it; step() moves it, and the controller tests getBounds() against the pad. paint() draws the
 * item from three pieces of its type: a left cap, a stretched middle and a right cap.
 */
package ch.ixvezo.vajanoid;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Ein fallendes Item. Faengt der Schlaeger es auf, wirkt sein Typ.
 */
public class Item implements Positionable
{
    /** Fallgeschwindigkeit in Pixel pro Sekunde */
    private static final float SPEED = 80;

    private final ItemType type;

    private float x;

    private float y;

    private final int width = 20;

    private final int height = 8;

    /**
     * Erstellt ein Item an der Stelle des Ereignisses.
     * 
     * @param event ItemReleasedEvent
     */
    public Item(final ItemReleasedEvent event)
    {
        this.type = event.getItemType();
        // The item is centred on the event's point: (100, 50) gives x = 90 and y = 46.
        this.x = event.getX() - width / 2;
        this.y = event.getY() - height / 2;
    }

    public void step(final long dt)
    {
        // Example: dt = 10 ms moves it 0.8 px; y is a float, so short steps add up.
        this.y += SPEED * dt / 1000.0f;
    }

    public ItemType getType()
    {
        return type;
    }

    public void paint(final Graphics g)
    {
        final int xx = getX();
        final int yy = getY();
        g.drawImage(type.getLeft(), xx, yy, null);
        // The middle is stretched over width - 7 = 13 px, from xx + 4 up to the right cap at xx +
        // 17.
        g.drawImage(type.getMiddle(), xx + 4, yy, width - 7, height, null);
        g.drawImage(type.getRight(), xx + width - 3, yy, null);
    }

    public Rectangle getBounds()
    {
        return new Rectangle(getX(), getY(), width, height);
    }

    public int getX()
    {
        return Math.round(x);
    }

    public int getY()
    {
        return Math.round(y);
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
