/*
 * Shared contract for objects that report integer position, size and bounds and draw themselves.
 */
package ch.ixvezo.vajanoid;

import java.awt.Graphics;
import java.awt.Rectangle;

public interface Positionable
{

    public int getX();

    public int getY();

    public int getWidth();

    public int getHeight();

    public Rectangle getBounds();

    public void paint(Graphics g);
}
