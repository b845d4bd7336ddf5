/*
 * Checks what each item colour does once the pad catches it, and that missed items and item drops
 * behave as the game expects. Items are created by posting an ItemReleasedEvent to the model's
 * observers, just as a block's death would; catchItem drops one 20 pixels above the middle of the
 * pad, steps 500 ms, and requires the item to be gone, so whatever a test checks afterwards comes
 * from the catch.
 */
package ch.ixvezo.vajanoid;

import static ch.ixvezo.vajanoid.Play.command;
import static ch.ixvezo.vajanoid.Play.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.ixvezo.vajanoid.block.Block;

import org.junit.Test;

public class ItemTest
{
    /**
     * JUnit makes a new instance for each test, so every test plays its own fresh game.
     */
    private final Controller c = newGame();

    /** Drops an item above the pad and lets the pad catch it. */
    private void catchItem(final ItemType type)
    {
        final Pad pad = c.model.getPad();
        c.model.notifyObservers(new ItemReleasedEvent(pad.getX() + pad.getWidth() / 2, pad.getY() - 20, type));
        assertEquals(1, c.model.getItems().length);
        // Ten steps of 50 ms give the item time to fall the 20 pixels onto the pad.
        for (int i = 0; i < 10; i++)
            c.step(50);
        assertEquals(0, c.model.getItems().length);
    }

    @Test
    public void aCaughtItemTakesEffectAndGoes()
    {
        final int score = c.model.getScore();
        catchItem(ItemType.YELLOW);
        assertTrue(c.model.getScore() > score);
    }

    @Test
    public void aMissedItemFallsOutAndGoes()
    {
        // With the pad moved to x 300, an item dropped at x 20 falls past it.
        c.model.getPad().moveTo(300);
        c.model.notifyObservers(new ItemReleasedEvent(20, 0, ItemType.WHITE));
        final int y = c.model.getItems()[0].getY();
        c.step(100);
        assertTrue(c.model.getItems()[0].getY() > y);
        for (int i = 0; i < 100; i++)
            c.step(50);
        assertEquals(0, c.model.getItems().length);
        // A missed item costs no life: the count stays at the starting 2.
        assertEquals(2, c.model.getLives());
    }

    @Test
    public void brokenBlocksDropItemsNowAndThen()
    {
        // Two hundred block deaths must give some items but fewer than half as many, so drops are
        // left to chance rather than made on every death.
        for (int i = 0; i < 200; i++)
            c.model.notifyObservers(new BallEvent(100, 100, BallEvent.TYPE.BLOCK_DEATH));
        final int items = c.model.getItems().length;
        assertTrue(items > 0 && items < 100);
    }

    @Test
    public void blueSplitsEveryBall()
    {
        command(c, "fire");
        // Two balls before the catch become four after it; the copy at index 2 has another
        // direction but the same speed as its source.
        c.model.addBall(new Ball(c.model));
        catchItem(ItemType.BLUE);
        final Ball[] balls = c.model.getBalls();
        assertEquals(4, balls.length);
        assertTrue(balls[0].vx != balls[2].vx || balls[0].vy != balls[2].vy);
        assertEquals(balls[0].velocity, Math.hypot(balls[2].vx, balls[2].vy), 0.01);
    }

    @Test
    public void orangeBallsBreakRocksWithoutBouncing()
    {
        catchItem(ItemType.ORANGE);
        command(c, "fire");
        final Ball ball = c.model.getBalls()[0];
        assertTrue(ball.isInvincible());
        // Same geometry as the block test in ControllerTest, but the block is a rock, and the
        // invincible ball breaks it and keeps rising.
        final Block rock = c.model.getLevel().getBlocks()[60]; // at 0,140
        rock.setRock(true);
        ball.x = 10;
        ball.y = 162;
        ball.vx = 0;
        ball.vy = -200;
        c.step(20);
        assertTrue(rock.isDestroyed());
        assertTrue(ball.vy < 0);
    }

    @Test
    public void redAddsACannonWhoseShotBreaksABlock()
    {
        catchItem(ItemType.RED);
        assertEquals(1, c.model.getShotCount());
        final Pad pad = c.model.getPad();
        // From x 16 the shot rises through the column of blocks at x 0 to 31 and hits its lowest
        // block first.
        pad.moveTo(16); // under the blocks at x 0 to 31
        command(c, "fire");
        assertEquals(1, c.model.getShots().length);

        final Block[] blocks = c.model.getLevel().getBlocks();
        for (int i = 0; i < 100 && c.model.getShots().length > 0; i++)
            c.step(20);
        assertTrue(blocks[60].isDestroyed()); // the lowest one, at 0,140
        assertFalse(blocks[48].isDestroyed());

        // Indices 0, 12, ..., 60 are the six blocks of that column; with them gone, the next shot
        // must leave at the top.
        for (int row = 0; row < 6; row++)
            blocks[row * 12].setDestroyed(true);
        command(c, "fire");
        for (int i = 0; i < 100; i++)
            c.step(20);
        assertEquals(0, c.model.getShots().length); // out at the top
    }

    @Test
    public void greenMakesTheBallsStickToThePad()
    {
        command(c, "fire");
        catchItem(ItemType.GREEN);
        final Ball ball = c.model.getBalls()[0];
        final Pad pad = c.model.getPad();
        // A ball falling onto the pad after the green item sticks there until the next fire, which
        // sends it upwards.
        ball.x = pad.getX() + 10;
        ball.y = pad.getY() - ball.height;
        ball.vy = 100;
        c.step(20);
        assertTrue(ball.bound);
        command(c, "fire");
        assertFalse(ball.bound);
        assertTrue(ball.vy < 0);
    }

    @Test
    public void purpleWidensThePadAndBlackNarrowsIt()
    {
        final Pad pad = c.model.getPad();
        catchItem(ItemType.PURPLE);
        // Purple adds 20 pixels and black takes 20 off; a second black gives 36.
        assertEquals(Pad.DEFAULT_WIDTH + 20, pad.getPadWidth());
        catchItem(ItemType.BLACK);
        assertEquals(Pad.DEFAULT_WIDTH, pad.getPadWidth());
        catchItem(ItemType.BLACK);
        assertEquals(36, pad.getPadWidth());
    }

    @Test
    public void whiteGivesABallMore()
    {
        catchItem(ItemType.WHITE);
        // White raises the lives from the starting 2 to 3.
        assertEquals(3, c.model.getLives());
    }
}
