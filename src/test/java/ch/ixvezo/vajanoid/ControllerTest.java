/*
 * Drives the whole game through Controller, mostly without a visible window: Play.newGame builds a
 * controller on a fresh content panel, Play.command sends the same action commands the sidebar
 * sends, and step(ms) advances the game as the timer would. Each test then checks model state
 * (balls, blocks, lives, score, level number) and the label texts found in the view, so changes to
 * those texts break these tests. Two tests open the real entry points and wait on the Swing event
 * thread with invokeAndWait, and the last one lets the real timer drive the loop.
 */
package ch.ixvezo.vajanoid;

import static ch.ixvezo.vajanoid.Play.command;
import static ch.ixvezo.vajanoid.Play.find;
import static ch.ixvezo.vajanoid.Play.loseBalls;
import static ch.ixvezo.vajanoid.Play.newGame;
import static ch.ixvezo.vajanoid.Play.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.gui.CmpScore;
import ch.ixvezo.vajanoid.gui.PnlContent;
import ch.ixvezo.vajanoid.gui.PnlSidebar;
import ch.ixvezo.vajanoid.gui.View;
import ch.ixvezo.vajanoid.net.PnlRank;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ControllerTest
{
    @Test
    public void mainOpensTheWindowWithLevelOneAndTheSidebar() throws Exception
    {
        // main returns before its window is visible, so the loop below polls for it instead of
        // looking once.
        Vajanoid.main(new String[0]);
        JFrame frame = null;
        // Up to 100 rounds; each empty invokeAndWait waits until the event queue has run
        // everything queued before it, so work that main queued gets a chance to finish between
        // checks.
        for (int i = 0; i < 100 && frame == null; i++)
        {
            SwingUtilities.invokeAndWait(() -> { });
            for (final Frame f : Frame.getFrames())
                if (f.isVisible() && "Vajanoid".equals(f.getTitle()))
                    frame = (JFrame) f;
        }
        assertNotNull(frame);
        assertNotNull(find(frame, View.class));
        assertNotNull(find(frame, PnlSidebar.class));
        assertTrue(texts(frame).contains("Welcome"));
        assertTrue(texts(frame).contains("Level 1:"));
        // Disposing the frame keeps it from staying open into the other tests.
        frame.dispose();
    }

    @Test
    public void initBuildsTheGameIntoTheApplet() throws Exception
    {
        final Vajanoid applet = new Vajanoid();
        applet.init();
        // Flushing the event queue makes sure the game that init builds on the event thread is in
        // place before the content pane is searched.
        SwingUtilities.invokeAndWait(() -> { });
        assertNotNull(find(applet.getContentPane(), View.class));
        assertTrue(texts(applet.getContentPane()).contains("Welcome"));
        // This width is the size AppletHost asks the window to fit.
        assertEquals(478, applet.getWidth());
    }

    @Test
    public void fireLaunchesTheBallWhichBouncesOffWallsAndPad()
    {
        final Controller c = newGame();
        final Ball ball = c.model.getBalls()[0];
        // A new game starts with its ball bound to the pad, so a step must leave y unchanged.
        assertTrue(ball.bound);
        final float y = ball.y;
        c.step(100);
        assertEquals(y, ball.y, 0);

        // Once freed, the ball keeps the vy of -velocity set in its constructor, so after 100 ms
        // it is higher.
        command(c, "fire");
        assertFalse(ball.bound);
        c.step(100);
        assertTrue(ball.y < y);

        // At x 1 with vx -100, 20 ms moves the ball to x -1; Ball.step clamps it to 0 and makes vx
        // positive.
        ball.x = 1;
        ball.y = 250;
        ball.vx = -100;
        c.step(20);
        assertTrue(ball.vx > 0);
        ball.x = c.model.getWidth() - ball.width - 1;
        c.step(20);
        assertTrue(ball.vx < 0);
        // Same for the top wall: y 1 goes to y -1, is clamped to 0, and vy turns positive.
        ball.y = 1;
        ball.vy = -100;
        c.step(20);
        assertTrue(ball.vy > 0);

        final Pad pad = c.model.getPad();
        // The ball now falls (vy > 0) with its bottom on the pad's top, which is the only case in
        // which Ball.step asks the pad to bounce it.
        ball.x = pad.getX() + pad.getWidth() / 2;
        ball.y = pad.getY() - ball.height;
        c.step(20);
        assertTrue(ball.vy < 0);
    }

    @Test
    public void aBallBreaksABlockAndTheScoreShows()
    {
        final Controller c = newGame();
        command(c, "fire");
        final Ball ball = c.model.getBalls()[0];
        final Block block = c.model.getLevel().getBlocks()[60]; // red, at 0,140
        // At 200 pixels per second, 20 ms moves the ball 4 pixels up from y 162 into the block
        // above it; the bounce turns vy positive.
        ball.x = 10;
        ball.y = 162;
        ball.vx = 0;
        ball.vy = -200;
        c.step(20);
        assertTrue(block.isDestroyed());
        assertTrue(ball.vy > 0);
        assertTrue(c.model.getScore() > 0);
        // The score label lives in the sidebar, a sibling of the view, hence the search from the
        // view's parent.
        assertTrue(texts(find(c.view.getParent(), CmpScore.class)).contains("Score: " + c.model.getScore()));
    }

    @Test
    public void aWonLevelBringsTheNextAndTheLastOneWinsTheGame()
    {
        final Controller c = newGame();
        // Marking every block destroyed and stepping once is enough for the controller to see the
        // level as won.
        for (final Block b : c.model.getLevel().getBlocks())
            b.setDestroyed(true);
        c.step(1);
        assertEquals("Square", c.model.getLevel().getName());
        assertEquals(2, c.model.getLevelNumber());
        assertTrue(c.model.getBalls()[0].bound);

        // After this command, clearing the level ends the game with a win instead of loading
        // another level.
        command(c, "vajanoss");
        for (final Block b : c.model.getLevel().getBlocks())
            b.setDestroyed(true);
        c.step(1);
        assertTrue(texts(c.view).contains("You won!"));
    }

    @Test
    public void lostBallsCostLivesUntilTheGameIsOver() throws Exception
    {
        final Controller c = newGame();
        command(c, "fire");
        // Each round of lost balls costs a life, 2 to 1, and leaves one new ball bound to the pad.
        loseBalls(c);
        assertEquals(1, c.model.getLives());
        assertEquals(1, c.model.getBallCount());
        assertTrue(c.model.getBalls()[0].bound);

        // Two more losses take the lives from 1 to -1, which is the game over state.
        loseBalls(c);
        loseBalls(c);
        assertEquals(-1, c.model.getLives());
        final PnlRank table = find(c.view, PnlRank.class);
        // The ranking table covers the game over label; hiding it and flushing the event queue
        // lets the label show.
        table.setVisible(false); // closed
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(texts(c.view).contains("Game Over"));

        // After game over, fire brings no ball back and a step takes no further life.
        command(c, "fire");
        c.step(100);
        assertEquals(-1, c.model.getLives());
        assertEquals(0, c.model.getBallCount());
    }

    @Test
    public void startBeginsANewGame()
    {
        final Controller c = newGame();
        // The level jump marks the game as cheated, so the assertions after start show that start
        // clears that flag too.
        command(c, "square");
        c.model.addScore(50);
        for (int i = 0; i < 3; i++)
            loseBalls(c);

        command(c, "start");
        assertEquals("Welcome", c.model.getLevel().getName());
        assertEquals(2, c.model.getLives());
        assertEquals(0, c.model.getScore());
        assertFalse(c.model.hasCheated());
        // start also removes every overlay (labels, ranking table) from the view.
        assertEquals(0, c.view.getComponentCount());
        command(c, "fire");
        final float y = c.model.getBalls()[0].y;
        c.step(100);
        assertTrue(c.model.getBalls()[0].y < y);
    }

    @Test
    public void pauseFreezesTheGameUntilResumed()
    {
        final Controller c = newGame();
        command(c, "fire");
        command(c, "pause");
        assertTrue(texts(c.view).contains("Pause"));
        final Ball ball = c.model.getBalls()[0];
        final float y = ball.y;
        c.step(100);
        assertEquals(y, ball.y, 0);

        // Pausing again while already paused does not stop the next pause command from resuming
        // the game.
        c.setPause(true); // the window lost the focus
        command(c, "pause");
        assertFalse(texts(c.view).contains("Pause"));
        c.step(100);
        assertTrue(ball.y < y);
    }

    @Test
    public void unlockPushesEveryFreeBallAtItsOwnSpeed()
    {
        final Controller c = newGame();
        command(c, "fire");
        final Ball free = c.model.getBalls()[0];
        // Giving the free ball its own speed shows that unlock scales each ball by its own
        // velocity, here 150, and leaves a bound ball's velocity as it was.
        free.velocity = 150;
        final Ball held = new Ball(c.model);
        c.model.addBall(held);
        c.model.getPad().bindBall(held);
        final float heldVx = held.vx, heldVy = held.vy;

        command(c, "unlock");
        assertEquals(150, Math.hypot(free.vx, free.vy), 0.01);
        assertEquals(heldVx, held.vx, 0);
        assertEquals(heldVy, held.vy, 0);
    }

    @Test
    public void levelCodesJumpForwardAndMarkTheGameCheated()
    {
        final Controller c = newGame();
        final JTextField field = find(c.view.getParent(), JTextField.class);
        // An empty or unknown level code changes neither the level nor the cheat flag.
        for (final String code : new String[] { "", "nope" })
        {
            field.setText(code);
            field.postActionEvent();
            assertEquals(1, c.model.getLevelNumber());
            assertFalse(c.model.hasCheated());
        }

        field.setText("Packman");
        field.postActionEvent();
        assertEquals(23, c.model.getLevelNumber());
        assertTrue(c.model.hasCheated());

        // A code for a level already passed does not move the game back.
        field.setText("welcome"); // behind: no jump back
        field.postActionEvent();
        assertEquals(23, c.model.getLevelNumber());

        command(c, "_next");
        assertEquals(24, c.model.getLevelNumber());
    }

    @Test
    public void theTimerRunsTheGameLoop() throws Exception
    {
        // Only this test calls start(); start and the command run on the event thread, as the
        // timer's steps do.
        final Controller c = new Controller(new PnlContent());
        final float[] y = new float[1];
        SwingUtilities.invokeAndWait(() -> {
            c.start();
            command(c, "fire");
            y[0] = c.model.getBalls()[0].y;
        });
        // With the ball at 200 pixels per second, 300 ms of real time is about 60 pixels; the test
        // requires only 20, leaving room for a slow timer.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(c.model.getBalls()[0].y < y[0] - 20);
            // Pausing stops the loop so the timer does not keep moving this game during later
            // tests.
            c.setPause(true);
        });
    }
}
