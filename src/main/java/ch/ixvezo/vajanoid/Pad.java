package ch.ixvezo.vajanoid;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Definiert das Schlaeger der Spielers. 
 * Es wird jeweils nur die eine Haelfte Gewichtet gerechnet oder gezeichnet. 
 * Die andere Haelfte ist symetrisch.
 * 
 */
public class Pad implements Positionable
{

    private static final long serialVersionUID = 201001130143L;

    /** the model's x coordinate boundary, used by moveTo() */
    private int max;

    public static final int DEFAULT_WIDTH = 48;

    private int width;

    private int height;

    private transient Image imgLeft;
    private transient Image imgMiddle;
    private transient Image imgRight;

    private int y;

    private int x;

    private int shots;

    /**
     * The angle from 12 o'clock, where the ball should be launched
     * If the Ball padded in the middle of the paddle
     */
    private double angleMin;
  
    /**
     * The angle from 12 o'clock, where the ball should be launched
     * If the Ball padded at the end of the paddle
     */
    private double angleMax;

    /**
     * boundedBalls and boundx are parallel lists: index i in both refers to the same ball, so they
     * must be added to and cleared together.
     */
    private List<Ball> boundedBalls;

    /** x offset of each bound ball relative to the paddle */
    private List<Integer> boundx;

    public Pad(final int max)
    {
        this.max = max;
        this.width = DEFAULT_WIDTH;
        this.height = 12;
        // The launch angle is measured from vertical and ranges from 10 degrees at the centre to
        // 70 degrees at the edge.
        this.angleMin = 10 * Math.PI / 180;
        this.angleMax = 70 * Math.PI / 180;
        this.imgLeft = ImageCenter.getInstance().imgPadLeft;
        this.imgMiddle = ImageCenter.getInstance().imgPadMiddle;
        this.imgRight = ImageCenter.getInstance().imgPadRight;
        this.boundedBalls = new ArrayList<Ball>();
        this.boundx = new ArrayList<Integer>();
        this.shots = 0;
    }

    /**
     * Erstellt aus einem old Schlaeger ein neuer mit den gleichen Eigenschaften.
     * Einfache "Kopie" eines Schlaegers
     * 
     * @param old
     */
    public Pad(final Pad old)
    {
        this.x = old.x;
        this.y = old.y;
        this.max = old.max;
        this.height = old.height;
        this.imgLeft = old.imgLeft;
        this.imgMiddle = old.imgMiddle;
        this.imgRight = old.imgRight;
        this.width = DEFAULT_WIDTH;
        this.angleMin = 10 * Math.PI / 180;
        this.angleMax = 70 * Math.PI / 180;
        this.boundedBalls = new ArrayList<Ball>();
        this.boundx = new ArrayList<Integer>();
        this.shots = 0;
        // moveTo takes the pad's centre, so x stays unchanged unless the new default width would
        // put the pad outside 0..max.
        this.moveTo(this.x + this.width / 2);
    }

    /**
     * Wird benoetigt fuer die Kollisionsberechnung.
     * Entspringt ein Ball an der Seite? <br>
     * <br><br>
     * 
     * Ich schicke den Ball in 
     * dem Verhaeltniss, wie das Schlaeger genau getroffen wurde. Ich nehme dazu 
     * das Schlaegercenter als Referenz und rechne wo auf der Strecke der Berueh-
     * rungspunkt vom Ball-Center auf dem Schlaeger erfolgte. Dazu steht ein Prozent-
     * wert als Faktor!
     * 
     * 
     * A "if" statement need to determine on which side the ball have
     * hit The Paddle
     * 
     * @param ball
     */
    public void padBall(Ball ball)
    {
        // Do not touch bound balls
        if (ball.bound)
            return;

        // normal re-bouncing between ball and paddle
        final boolean contact = this.getBounds().intersects(ball.getBounds());
        if (contact)
        {
            // Shot the ball 
            if (!ball.bind)
            {
                // Ermittle den Faktor aus der Beruehrung
                final float diff = Math.abs(this.getPosX() + this.getPadWidth() / 2 - ball.x - ball.width / 2);
                // 0 when the centres line up, about 1 when the edges just touch. Example: pad 48
                // and a ball 8 wide, with a centre distance of 14, give 14/28 = 0.5, which is an
                // angle of 40 degrees.
                final float factor = diff / (this.getPadWidth() / 2 + ball.width / 2);
                final double angle = this.angleMin + (this.angleMax - this.angleMin) * factor;
                final double velocity = ball.velocity;
                // Ball nicht in den Schlaeger eindringen lassen
                if (ball.y + ball.height + 3 > y)
                {
                    ball.y = y - ball.height + 3;
                }
                // Ball trifft die rechte Haelfte
                if (this.getPosX() + this.getPadWidth() / 2 < ball.x + ball.width / 2)
                {
                    // sin(90-a) = cos a, so vy = -v*cos a (upwards) and vx = +v*sin a
                    // (rightwards). The left branch mirrors vx. The speed magnitude stays v. A hit
                    // exactly in the centre takes the left branch.
                    ball.vy = (float) -(velocity * Math.sin(Math.PI / 2 - angle));
                    ball.vx = (float) (velocity * Math.cos(Math.PI / 2 - angle));
                }
                else
                {
                    ball.vy = (float) -(velocity * Math.sin(Math.PI / 2 + angle));
                    ball.vx = (float) (velocity * Math.cos(Math.PI / 2 + angle));
                }

                // The event is placed at the pad's horizontal centre, on its bottom edge.
                final int xx = x + width / 2;
                final int yy = y + height;

                //////////////////////
                // Launch Event
                ////
                ball.launchEvent(new BallEvent(xx, yy, BallEvent.TYPE.BALL_PADDED));
            }
            else
            {
                // Bind the ball, but only once!
                bindBall(ball);
            }
        }
    }

    /**
     * Binds Ball to the Paddle Position at the moment the ball hit the Paddle.
     * 
     * @param ball
     */
    public void bindBall(Ball ball)
    {
        // The contains check prevents duplicate entries, which would misalign boundx.
        if (!boundedBalls.contains(ball))
        {
            // Binds the ball to the paddle
            boundedBalls.add(ball);
            // The offset from the pad's left edge, taken from the truncated ball x.
            boundx.add((int) ball.x - this.getPosX());
            ball.y = this.getPosY() - ball.height + 3;
            ball.bound = true;
        }
    }

    /**
     * Hat keine Wirkung.
     * 
     * @param locView Point
     */
    public void adjust(final Point locView)
    {
    }

    /**
     * Verbreitert den Schlaeger.
     */
    public void expandWidth()
    {
        if (width < DEFAULT_WIDTH)
        {
            // A narrow pad snaps back to the default width around the same centre. Example: width
            // 36 gives x -= 6. A wider pad grows by 20 with x -= 10, keeping the centre. Neither
            // branch clamps to max.
            x = x - (DEFAULT_WIDTH - width) / 2;
            width = DEFAULT_WIDTH;
        }
        else
        {
            width = width + 20;
            x = x - 10;
        }
    }

    public void reduceWidth()
    {
        if (width > DEFAULT_WIDTH)
        {
            // The term is negative here, so x moves right. Example: width 68 gives x += 10.
            // Otherwise the pad loses a quarter of its width around its centre: 48 becomes 36 with
            // x += 6.
            this.x = x - (DEFAULT_WIDTH - width) / 2;
            this.width = DEFAULT_WIDTH;
        }
        else
        {
            this.x = this.x + width / 8;
            this.width = width - width / 4;
        }
    }

    /**
     * Gibt alle gebundenen Baelle frei.
     */
    public void releaseBoundedBalls()
    {
        for (int i = 0; i < boundedBalls.size(); i++)
        {
            final Ball ball = boundedBalls.get(i);
            ball.bound = false;
            // bind is cleared so that padBall launches the ball instead of rebinding it, then
            // restored for later hits.
            final boolean bindAgain = ball.bind;
            ball.bind = false;
            this.padBall(ball);
            ball.bind = bindAgain;
        }
        boundedBalls.clear();
        boundx.clear();
    }
    
    /**
     * Moves this Pad left or right within the Frame / drawable area.
     * 
     * @param mouseX is the Mouse Position in the Frame
     */
    public void moveTo(int mouseX)
    {
        // Do not move the Paddle outside the frame 
        if (mouseX < this.getPadWidth() / 2)
        {
            this.setPosX(0);
        }
        else if (mouseX > this.max - this.getPadWidth() / 2)
        {
            this.setPosX(this.max - this.getPadWidth());
        }
        else
        {
            this.setPosX(mouseX - this.getPadWidth() / 2);
        }
    }

    /**
     * @param x
     */
    public void setPosX(final int x)
    {
        this.x = x;
        /* Move all bounded balls along */
        for (int i = 0; i < boundedBalls.size(); i++)
        {
            final Ball ball = boundedBalls.get(i);
            // Bound balls keep the x offset recorded by bindBall.
            ball.x = this.getPosX() + boundx.get(i);
        }
    }

    /**
     * @param y
     */
    public void setPosY(final int y)
    {
        this.y = y;
    }

    public int getPosX()
    {
        return this.x;
    }

    public int getPosY()
    {
        return this.y;
    }

    public int getPadWidth()
    {
        return width;
    }
    
    public void setShots(int shots)
    {
        this.shots = shots;
    }

    /**
     * Stellt Schlaeger dar.
     * 
     * @param g
     */
    public void paint(Graphics g)
    {        
        this.drawCanons(g);
        int xx = this.getX();
        int yy = this.getY();
        g.drawImage(imgLeft, xx + 0, yy + 3, null);
        // 4 px left cap + stretched middle (width - 7) + 3 px right cap = width.
        g.drawImage(imgMiddle, xx + 4, yy + 3, this.width - 7, this.imgMiddle.getHeight(null), null);
        g.drawImage(imgRight, xx + this.getWidth() - 3, yy + 3, null);
    }

    private void drawCanons(Graphics g)
    {
        for (int i = 0; i < this.shots; i++)
        {
            // Cannons are spaced evenly. Example: 2 shots on width 48 sit at 16 and 32.
            int xx = this.getX() + (i+1)*this.width / (this.shots+1);
            int yy = this.getY();
            g.setColor(new Color(0, 200, 0));
            g.fillPolygon(new int[] { xx - 4, xx, xx + 4 }, new int[] { yy+4, yy+0, yy+4 }, 3);
            g.setColor(new Color(0, 100, 0));
            g.drawPolygon(new int[] { xx - 4, xx, xx + 4 }, new int[] { yy+4, yy+0, yy+4 }, 3);
        }
    }

    public Rectangle getBounds()
    {
        return new Rectangle(this.getX(), this.getY(), this.width, this.height);
    }

    public int getX()
    {
        return this.x;
    }

    public int getY()
    {
        return this.y;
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
