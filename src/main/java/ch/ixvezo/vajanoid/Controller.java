/*
 * Builds the model, the view and the sidebar, then drives the game from a Swing timer: each tick
 * measures the real time passed, feeds it to step() in slices of at most MAX_STEP milliseconds and
 * repaints the view. step() advances the model, then settles caught or lost items, spent shots and
 * fallen balls, and decides between losing a life, moving to the next level and ending the game.
 * Sidebar commands arrive through actionPerformed() and model events through update(). The running
 * and paused flags gate stepping and most commands. start() must run after the constructor so that
 * lastTime is set before the first tick.
 */
package ch.ixvezo.vajanoid;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.gui.PnlContent;
import ch.ixvezo.vajanoid.gui.PnlSidebar;
import ch.ixvezo.vajanoid.gui.View;
import ch.ixvezo.vajanoid.net.PnlRank;
import ch.ixvezo.vajanoid.net.Rank;
import ch.ixvezo.vajanoid.net.Ranking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.Timer;

/**
 * Steuerung im M-V-C Pattern: erstellt Model, View und Sidebar, fuehrt die
 * Spielschleife auf dem Swing-Thread aus und setzt die Befehle der Sidebar um.
 */
public class Controller implements ActionListener, Observer
{
    /** Gibt Warnungen aus, wenn das Zeichnen zu lange dauert */
    public static boolean printWarnings = false;

    /** Takt der Spielschleife in Millisekunden */
    private static final int DELAY = 10;

    /** Laengster Schritt in Millisekunden, damit kein Ball durch einen Block fliegt */
    private static final long MAX_STEP = 10;

    /** Im Mittel laesst jeder so vielte zerstoerte Block ein Item fallen */
    private static final int ITEM_CHANCE = 6;

    /** Punkte eines gelben Items */
    private static final int BONUS = 100;

    /** Winkel, um den ein geteilter Ball abweicht */
    private static final double SPLIT_ANGLE = Math.PI / 6;

    final Model model;

    final View view;

    private final Timer timer;

    private final Random random = new Random();

    /**
     * The nanoTime up to which the game has been stepped; only whole milliseconds are added, so
     * the rest of a millisecond carries over to the next tick.
     */
    private long lastTime;

    private boolean paused = false;

    /**
     * Becomes false in end(); only the "start" command sets it back to true.
     */
    private boolean running = true;

    public Controller(final PnlContent pnlContent)
    {
        model = new Model();
        view = new View(model);
        final PnlSidebar sidebar = new PnlSidebar(model, this);
        // Registers this controller with the model so that update() receives its events, among
        // them released items.
        model.addObserver(this);

        pnlContent.setLayout(new BoxLayout(pnlContent, BoxLayout.X_AXIS));
        pnlContent.add(view);
        pnlContent.add(sidebar);

        model.nextLevel(1);

        timer = new Timer(DELAY, new ActionListener()
        {
            public void actionPerformed(final ActionEvent e)
            {
                final long now = System.nanoTime();
                // Example: 25.4 ms since lastTime gives dt = 25, and lastTime moves on by
                // 25,000,000 ns, so the 0.4 ms count in the next tick; the loop below then steps
                // 10, 10 and 5 ms.
                long dt = (now - lastTime) / 1000000;
                lastTime += dt * 1000000;
                while (dt > 0)
                {
                    // The cap keeps each movement short, so a ball cannot pass through a block
                    // within one step.
                    final long part = Math.min(dt, MAX_STEP);
                    step(part);
                    dt -= part;
                }
                view.repaint();
            }
        });
    }

    /**
     * Startet die Spielschleife.
     */
    public void start()
    {
        lastTime = System.nanoTime();
        timer.start();
    }

    /**
     * Ein Schritt des Spiels: bewegt alles, raeumt auf und prueft Leben und Level.
     * 
     * @param dt Zeit in Millisekunden
     */
    void step(final long dt)
    {
        // After end() or during a pause, ticks still repaint but nothing moves.
        if (!running || paused)
            return;
        model.step(dt);

        final Pad pad = model.getPad();
        // A caught item is removed before its effect is applied; an item below the bottom edge is
        // dropped with no effect.
        for (final Item item : model.getItems())
        {
            if (item.getBounds().intersects(pad.getBounds()))
            {
                model.removeItem(item);
                takeEffect(item.getType());
            }
            else if (item.getY() > model.getHeight())
                model.removeItem(item);
        }

        for (final Shot shot : model.getShots())
        {
            for (final Block block : model.getLevel().getBlocks())
            {
                // The isCatched test stops a shot from hitting a second block in the same step
                // after the first block has caught it.
                if (!shot.isCatched() && block != null && block.intersects(shot))
                    block.interract(shot);
            }
            // A shot leaves once it is caught or once its bottom edge (y + height) is above the
            // top of the field.
            if (shot.isCatched() || shot.getY() + shot.getHeight() < 0)
                model.removeShot(shot);
        }

        for (final Ball ball : model.getBalls())
        {
            if (ball.y > model.getHeight())
                model.removeBall(ball);
        }

        // The life check runs before the win check, so a step that loses the last ball and clears
        // the level costs a life. The game ends only when lives fall below zero: with 0 lives
        // left, losing the ball gives -1 and "Game Over".
        if (model.getBallCount() == 0)
        {
            model.decreaseLives();
            if (model.getLives() < 0)
                end("Game Over");
            else
                model.reset();
        }
        else if (model.getLevel().isWon())
        {
            if (model.hasNextLevel())
            {
                model.nextLevel(1);
                model.reset();
            }
            else
                end("You won!");
        }
    }

    /**
     * Beendet das Spiel und zeigt die Rangliste, wenn nicht geschummelt wurde,
     * danach den Text.
     */
    private void end(final String text)
    {
        // Clearing running stops step(), most commands and setPause() until the next "start".
        running = false;
        model.getLevel().stop();
        // A game marked as cheated skips the high-score table and shows the text at once.
        if (model.hasCheated())
        {
            view.setStringInFront(text, "Start or F2 for a new game");
            return;
        }

        final Ranking ranking = new Ranking();
        final String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // The new row has an empty name, the final score, the level number and the current date as
        // "yyyy-MM-dd HH:mm".
        final PnlRank pnlRank = new PnlRank(ranking, new Rank("", model.getScore(), model.getLevelNumber(), date));
        pnlRank.setBounds(0, 0, view.getWidth(), view.getHeight());
        pnlRank.addComponentListener(new ComponentAdapter()
        {
            // The end text and the focus hand-back wait until the rank panel is hidden.
            public void componentHidden(final ComponentEvent e)
            {
                view.setStringInFront(text, "Start or F2 for a new game");
                view.transferFocus(); // back to the level field, which hands on the game keys
            }
        });
        // Index 0 puts the panel in front of the view's other children; revalidate() lays it out
        // before it appears.
        view.add(pnlRank, 0);
        view.revalidate();
        pnlRank.appear();
    }

    /**
     * Die Wirkung eines aufgefangenen Items.
     */
    private void takeEffect(final ItemType type)
    {
        switch (type)
        {
            case BLUE:
                // Each ball gets a twin whose velocity is the ball's turned by SPLIT_ANGLE (30
                // degrees), so the speed is kept. Example: vx = 0, vy = -200 gives the twin vx =
                // 200 * sin 30° = 100 and vy = -200 * cos 30° ≈ -173.2. The twin copies bind and
                // invincibility but not bound.
                for (final Ball ball : model.getBalls())
                {
                    final Ball twin = new Ball(model);
                    twin.x = ball.x;
                    twin.y = ball.y;
                    twin.velocity = ball.velocity;
                    twin.vx = (float) (ball.vx * Math.cos(SPLIT_ANGLE) - ball.vy * Math.sin(SPLIT_ANGLE));
                    twin.vy = (float) (ball.vx * Math.sin(SPLIT_ANGLE) + ball.vy * Math.cos(SPLIT_ANGLE));
                    twin.bind = ball.bind;
                    twin.setInvincible(ball.isInvincible());
                    model.addBall(twin);
                }
                break;
            case ORANGE:
                // Only the balls present now become invincible; twins made later by BLUE copy the
                // flag from their ball.
                for (final Ball ball : model.getBalls())
                    ball.setInvincible(true);
                break;
            case RED:
                model.increaseShots();
                break;
            case GREEN:
                for (final Ball ball : model.getBalls())
                    ball.bind = true;
                break;
            case PURPLE:
                model.getPad().expandWidth();
                break;
            case BLACK:
                model.getPad().reduceWidth();
                break;
            case WHITE:
                model.increaseLives();
                break;
            case YELLOW:
                model.addScore(BONUS);
                break;
        }
    }

    /**
     * Pausiert das Spiel oder setzt es fort.
     * 
     * @param pause boolean
     */
    public void setPause(final boolean pause)
    {
        // Asking for the state already set does nothing, and after end() pausing does nothing at
        // all.
        if (pause == paused || !running)
            return;
        paused = pause;
        if (pause)
        {
            model.getLevel().pause();
            view.setStringInFront("Pause", "Pause or F3 to resume");
        }
        else
        {
            model.getLevel().resume();
            view.removeStringInFront();
            view.repaint();
        }
    }

    /**
     * Die Befehle der Sidebar; jeder andere Text ist ein Level-Code.
     */
    public void actionPerformed(final ActionEvent e)
    {
        // "start" works in any state: it restarts the model at level 1, clears the view, hands the
        // focus on and clears both flags. "pause" toggles, and every other command is ignored
        // while the game is stopped or paused.
        final String command = e.getActionCommand();
        if ("start".equals(command))
        {
            model.restart();
            model.nextLevel(1);
            view.unload();
            view.transferFocus();
            paused = false;
            running = true;
        }
        else if ("pause".equals(command))
            setPause(!paused);
        else if (!running || paused)
            return;
        else if ("fire".equals(command))
            fire();
        else if ("unlock".equals(command))
        {
            for (final Ball ball : model.getBalls())
            {
                if (ball.bound)
                    continue;
                // Each unbound ball gets a random direction, uniform over the full circle and so
                // possibly downward, at its own velocity; balls lying on the pad keep theirs.
                final double angle = random.nextDouble() * 2 * Math.PI;
                ball.vx = (float) (ball.velocity * Math.cos(angle));
                ball.vy = (float) (ball.velocity * Math.sin(angle));
            }
        }
        else if ("_next".equals(command))
            jump(1);
        else
            jump(model.getJumpsToLevel(command.toLowerCase()));
    }

    /**
     * Laesst die Baelle vom Schlaeger los und schiesst aus jeder Kanone.
     */
    private void fire()
    {
        // Releases the bound balls first. The shots are spread evenly over the pad: with 2 shots,
        // pad x = 100 and width 60, they start at 100 + 60/3 = 120 and 100 + 120/3 = 140. With 0
        // shots the balls are only released.
        final Pad pad = model.getPad();
        pad.releaseBoundedBalls();
        final int shots = model.getShotCount();
        for (int i = 0; i < shots; i++)
            model.addShot(new Shot(model, pad.getX() + (i + 1) * pad.getWidth() / (shots + 1), pad.getY()));
    }

    /**
     * Springt um jump Level weiter; das gilt als geschummelt.
     */
    private void jump(final int jump)
    {
        // A jump of zero or less, or one from the last level, changes nothing and does not mark
        // the game as cheated.
        if (jump <= 0 || !model.hasNextLevel())
            return;
        model.setCheated(true);
        model.nextLevel(jump);
        model.reset();
    }

    /**
     * Ein Ereignis des Models: fallende Items.
     */
    public void update(final Observable o, final Object arg)
    {
        // Every event is cast to BallEvent. A released item falls from the event's place; a
        // destroyed block drops a random item when nextInt(ITEM_CHANCE) is 0, on average once in
        // 6.
        final BallEvent event = (BallEvent) arg;
        if (event instanceof ItemReleasedEvent)
            model.addItem(new Item((ItemReleasedEvent) event));
        else if (event.getType() == BallEvent.TYPE.BLOCK_DEATH && random.nextInt(ITEM_CHANCE) == 0)
            model.addItem(new Item(new ItemReleasedEvent(event.getX(), event.getY(), ItemType.getRandomItemType())));
    }
}
