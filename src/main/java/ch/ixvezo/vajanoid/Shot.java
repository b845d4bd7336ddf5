package ch.ixvezo.vajanoid;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Definiert die Schuesse, welche das Paddle aussendet.
 * Ein Schuss bewegt sich mit konstanter Geschwindigkeit nach oben.
 * 
 */
public class Shot implements Positionable, Eventable
{

    private static final long serialVersionUID = 201001130144L;

    private Model model;

    /** Laenge, Breite und Positionen */
    protected float x;

    protected float y;

    protected int width;

    protected int height;

    private boolean catched;

    /** Speed in pixels per second */
    private int speed = 200;

    /**
     * Erstellt einen Shot
     *
     * 
     * @param model
     * @param x
     *            Position x
     * @param y
     *            Position y
     */
    public Shot(Model model, int x, int y)
    {
        this.model = model;
        this.width = 4;
        this.height = 4;
        // x and y are the centre of the shot; the stored values are its top-left corner.
        this.x = x - width / 2;
        this.y = y - height / 2;
        this.catched = false;
    }

    public void step(long dt)
    {
        // dt is in milliseconds; y decreases, so the shot moves up. At 200 px/s a 16 ms step moves
        // 3.2 px, and the float keeps the fraction.
        this.y -= this.speed * dt / 1000.0f;

    }

    public void addScore(final int add)
    {
        this.model.addScore(add);
    }

    public void launchEvent(final BallEvent event)
    {
        this.model.notifyObservers(event);
    }
    
    public void hit()
    {
        catched = true;
    }

    @Override
    public void paint(Graphics g)
    {
        // A hit shot is no longer drawn, but step still moves it until it is removed from the
        // model.
        if (catched)
            return;
        Image image = ImageCenter.getInstance().imgShot;
        g.drawImage(image, this.getX(), this.getY(), null);
    }
    
    public boolean isCatched()
    {
        return catched;
    }
    
    public Rectangle getBounds()
    {
        return new Rectangle(this.getX(), this.getY(), this.width, this.height);
    }

    public int getX()
    {
        // Positions are stored as floats and rounded to whole pixels for drawing and collision.
        return Math.round(this.x);
    }

    public int getY()
    {
        return Math.round(this.y);
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }
}
