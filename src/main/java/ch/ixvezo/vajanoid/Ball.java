package ch.ixvezo.vajanoid;

import ch.ixvezo.vajanoid.block.Block;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Ein Ball. Er fliegt mit (vx, vy) Pixel pro Sekunde, prallt an den Waenden
 * links, rechts und oben, am Schlaeger und an den Bloecken ab.
 * Ein gebundener Ball (bound) liegt auf dem Schlaeger und wird von ihm getragen.
 */
public class Ball implements Positionable, Eventable
{
    private Model model;

    public float x;

    public float y;

    public float vx;

    public float vy;

    public int width = 12;

    public int height = 12;

    /** Geschwindigkeit in Pixel pro Sekunde */
    public float velocity = 200;

    /** Der Ball liegt auf dem Schlaeger */
    public boolean bound;

    /** Der Ball bleibt am Schlaeger kleben */
    public boolean bind;

    /** Der Ball zerstoert jeden Block, ohne abzuprallen */
    private boolean invincible;

    public Ball(final Model model)
    {
        this.model = model;
        this.vy = -velocity;
    }

    /**
     * Bewegt den Ball und prueft die Zusammenstoesse.
     * 
     * @param dt Zeit seit dem letzten Schritt in Millisekunden
     */
    public void step(final long dt)
    {
        if (bound)
            return;
        x += vx * dt / 1000.0f;
        y += vy * dt / 1000.0f;

        // Waende
        if (x < 0)
        {
            x = 0;
            vx = Math.abs(vx);
        }
        else if (x + width > model.getWidth())
        {
            x = model.getWidth() - width;
            vx = -Math.abs(vx);
        }
        if (y < 0)
        {
            y = 0;
            vy = Math.abs(vy);
        }

        // Schlaeger, nur im Fallen
        if (vy > 0)
            model.getPad().padBall(this);

        // Bloecke
        for (final Block block : model.getLevel().getBlocks())
        {
            if (block != null && block.intersects(this))
                block.interract(this);
        }
    }

    public boolean isInvincible()
    {
        return invincible;
    }

    public void setInvincible(final boolean invincible)
    {
        this.invincible = invincible;
    }

    public void switchVx()
    {
        vx = -vx;
    }

    public void switchVy()
    {
        vy = -vy;
    }

    public void addScore(final int add)
    {
        this.model.addScore(add);
    }

    public void launchEvent(final BallEvent event)
    {
        this.model.notifyObservers(event);
    }

    public void paint(final Graphics g)
    {
        g.drawImage(ImageCenter.getInstance().imgBall, getX(), getY(), null);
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
