/*
 * Runs a boss level in which a grid of rock blocks shifts to reveal a face, timed text taunts the
 * player, and the face turns angry once the model's ball count passes 400. The constructor lays
 * out 99 blocks and makes all of them rock with an empty behaviour. Most of them are bound to
 * shift paths that move only when triggered, while two blocks at the bottom release items when
 * struck. step() adds up elapsed time and drives a one-way sequence: showFace at 3 s, text changes
 * at 15 s and 30 s, then becomeAngry. A model observer restores the item blocks after a lost life.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.BallEvent;
import ch.ixvezo.vajanoid.Eventable;
import ch.ixvezo.vajanoid.ItemReleasedEvent;
import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.DefaultBehavior;
import ch.ixvezo.vajanoid.block.EmptyBehavior;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.block.TextBlock;
import ch.ixvezo.vajanoid.path.FleePath;
import ch.ixvezo.vajanoid.path.ShiftPath;
import ch.ixvezo.vajanoid.path.TriggeredPath;

import java.awt.Point;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Vajanoss.
 */
public class Level30 extends AbstractLevel {
    /**
     * Supplies the width, the ball count and observer notifications; launched items are announced
     * through it.
     */
    private Model model;
    private Block[] blocks;
    /**
     * Eight orange blocks, four eyes then four mouth blocks, hidden until showFace.
     */
    private Block[] face;
    /**
     * The two bottom blocks b1 and b2 that release items; checkItemBlocks revives them as a pair.
     */
    private Block[] itemBlocks;
    private TextBlock textBlock;
    private Path[] paths;
    /**
     * showFace fires triggers and becomeAngry fires angryTriggers, and each group is fired at most
     * once.
     */
    private TriggeredPath[] triggers, angryTriggers;
    /**
     * Item type used by launchItem: BLUE until becomeAngry switches it to ORANGE.
     */
    private ItemType droppingItem;
    /**
     * Milliseconds since start(), summed from the dt values passed to step.
     */
    private long time;
    private boolean faceShow = false;
    private boolean angry = false;
    /**
     * Each flag lets its taunt line be set only once.
     */
    private boolean texted = false, texted2 = false;
    
    public Level30(Model model) {
        this.model = model;
        droppingItem = ItemType.BLUE;
        
        int i = 0;
        blocks = new Block[99];
        // Each shift path gets one or two displacement vectors and stays still until triggered.
        // up3 moves its blocks 40 px up, where up1 and up2 move theirs 20.
        ShiftPath up1 = new ShiftPath(100.0f);
        ShiftPath up2 = new ShiftPath(200.0f);
        ShiftPath up3 = new ShiftPath(300.0f);
        ShiftPath dw1 = new ShiftPath(100.0f);
        ShiftPath lf1 = new ShiftPath(200.0f);
        ShiftPath lf2 = new ShiftPath(200.0f);
        ShiftPath rt1 = new ShiftPath(200.0f);
        ShiftPath rt2 = new ShiftPath(200.0f);
        ShiftPath angrydw = new ShiftPath(20.0f);
        ShiftPath angryup = new ShiftPath(20.0f);
        up1.addVector(new Point(0, -20));
        up2.addVector(new Point(0, -20));
        up3.addVector(new Point(0, -20 * 2));
        dw1.addVector(new Point(0, 20));
        lf1.addVector(new Point(32, 0));
        lf1.addVector(new Point(0, -20));
        lf2.addVector(new Point(64, 0));
        rt1.addVector(new Point(-32, 0));
        rt1.addVector(new Point(0, -20));
        rt2.addVector(new Point(-64, 0));
        angrydw.addVector(new Point(0, +20));
        angryup.addVector(new Point(0, -20));
        // Built from the model and kept in paths, but no blocks are added to it in this class.
        Path fleePath = new FleePath(model, 6.0f);
        
        triggers = new TriggeredPath[] {up1, up2, up3, dw1, lf1, lf2, rt1, rt2};
        angryTriggers = new TriggeredPath[] {angrydw, angryup};
        
        // upper
        paths = new Path[] {up1, up2, up3, dw1, lf1, lf2, rt1, rt2, angrydw, angryup, fleePath};
        // Eight rows from y = 80 to 220. Columns 5-6 go to up1, columns 2 and 9 to up2, and
        // columns 1 and 10 to up3.
        for (int j = 0; j < 8; j++) {
            up1.addBlock(blocks[i++] = new RectBlock(32 * 5, 80 + j * 20, BlockImage.BLACK, 3));
            up1.addBlock(blocks[i++] = new RectBlock(32 * 6, 80 + j * 20, BlockImage.BLACK, 3));
            up2.addBlock(blocks[i++] = new RectBlock(32 * 2, 80 + j * 20, BlockImage.BLACK, 3));
            up2.addBlock(blocks[i++] = new RectBlock(32 * 9, 80 + j * 20, BlockImage.BLACK, 3));
            up3.addBlock(blocks[i++] = new RectBlock(32 * 1, 80 + j * 20, BlockImage.BLACK, 3));
            up3.addBlock(blocks[i++] = new RectBlock(32 * 10, 80 + j * 20, BlockImage.BLACK, 3));
        }
        // middle
        for (int j = 0; j < 8; j++) {
            // Columns 3, 4, 7 and 8 are on no path. With the 48 blocks above, they make a 10 by 8
            // grid of 80 blocks.
            blocks[i++] = new RectBlock(32 * 3, 80 + j * 20, BlockImage.BLACK, 3);
            blocks[i++] = new RectBlock(32 * 4, 80 + j * 20, BlockImage.BLACK, 3);
            blocks[i++] = new RectBlock(32 * 7, 80 + j * 20, BlockImage.BLACK, 3);
            blocks[i++] = new RectBlock(32 * 8, 80 + j * 20, BlockImage.BLACK, 3);
        }
        
        // lower
        lf2.addBlock(blocks[i++] = new RectBlock(32 * 1, 240, BlockImage.BLACK, 3));
        lf2.addBlock(blocks[i++] = new RectBlock(32 * 2, 240, BlockImage.BLACK, 3));
        lf2.addBlock(blocks[i++] = new RectBlock(32 * 3, 240, BlockImage.BLACK, 3));
        // With the three lf2 blocks above, the y = 240 row puts columns 1-3 on lf2 and column 4 on
        // lf1. It is mirrored by column 7 on rt1 and columns 8-10 on rt2, whose x vectors point
        // the other way.
        lf1.addBlock(blocks[i++] = new RectBlock(32 * 4, 240, BlockImage.BLACK, 3));
        rt1.addBlock(blocks[i++] = new RectBlock(32 * 7, 240, BlockImage.BLACK, 3));
        rt2.addBlock(blocks[i++] = new RectBlock(32 * 8, 240, BlockImage.BLACK, 3));
        rt2.addBlock(blocks[i++] = new RectBlock(32 * 9, 240, BlockImage.BLACK, 3));
        rt2.addBlock(blocks[i++] = new RectBlock(32 * 10, 240, BlockImage.BLACK, 3));
        
        RectBlock b1, b2;
        // Columns 5 and 6 of the bottom row become the item blocks and ride dw1, the only path
        // with a downward vector.
        b1 = new RectBlock(32 * 5, 240, BlockImage.BLACK, 3);
        b2 = new RectBlock(32 * 6, 240, BlockImage.BLACK, 3);
        blocks[i++] = b1;
        dw1.addBlock(b1);
        blocks[i++] = b2;
        dw1.addBlock(b2);
        
        // eyes
        this.face = new Block[8];
        // Eyes at y = 120 take the same positions as the row j = 2 middle-grid blocks in columns
        // 3, 4, 7 and 8.
        this.face[0] = blocks[i++] = new RectBlock(32 * 3, 120, BlockImage.ORANGE);
        this.face[1] = blocks[i++] = new RectBlock(32 * 4, 120, BlockImage.ORANGE);
        this.face[2] = blocks[i++] = new RectBlock(32 * 7, 120, BlockImage.ORANGE);
        this.face[3] = blocks[i++] = new RectBlock(32 * 8, 120, BlockImage.ORANGE);
        // mouth
        this.face[4] = blocks[i++] = new RectBlock(32 * 4, 200, BlockImage.ORANGE);
        // The outer mouth blocks at y = 200 ride angrydw and the inner ones at y = 220 ride
        // angryup, so the angry shift swaps their rows: outer to 220, inner to 200.
        this.face[5] = blocks[i++] = new RectBlock(32 * 5, 220, BlockImage.ORANGE);
        this.face[6] = blocks[i++] = new RectBlock(32 * 6, 220, BlockImage.ORANGE);
        this.face[7] = blocks[i++] = new RectBlock(32 * 7, 200, BlockImage.ORANGE);
        angrydw.addBlock(this.face[4]);
        angryup.addBlock(this.face[5]);
        angryup.addBlock(this.face[6]);
        angrydw.addBlock(this.face[7]);
        
        // The face starts hidden; showFace reveals it and fades it in.
        for (Block b : face) {
            b.setVisible(false);
        }
        
        textBlock = new TextBlock("You'll never find my weakness, har har har");
        blocks[i++] = textBlock;
        // Centred horizontally; for example, a model width of 384 and a text width of 200 give x =
        // 92.
        textBlock.setBlockX((model.getWidth() - textBlock.getBlockWidth()) / 2);
        textBlock.setBlockY(10);
        textBlock.setVisible(false);
        
        // One shared EmptyBehavior. The loop covers all 99 filled slots, the text block included,
        // so it must run after the last block is added.
        EmptyBehavior bh = new EmptyBehavior(); 
        // rock all
        for (int j = 0; j < i; j++) {
            blocks[j].setRock(true);
            blocks[j].setBehavior(bh);
        }
        
        // item blocks
        itemBlocks = new Block[]{b1, b2};
        // Set after the rock loop, so it replaces EmptyBehavior on b1 and b2 only. One instance
        // serves both blocks, so they share a single cooldown.
        ActionBehaviour bha = new ActionBehaviour(itemBlocks);
        b2.setBehavior(bha);
        b1.setBehavior(bha);
        
        // On each lost life, brings back the item blocks if both are destroyed.
        model.addObserver(new Observer() {
            public void update(Observable o, Object arg) {
                BallEvent event = (BallEvent) arg;
                
                if (event.getType() == BallEvent.TYPE.LIFE_LOST) {
                    checkItemBlocks();
                }
            }
        });
    }
    
    /**
     * Runs once. It fires the eight uncovering paths, makes the face and text visible at opacity
     * 0, then fades them in on a separate thread.
     */
    private void showFace() {
        if (faceShow) return; // only show once
        faceShow = true;
        
        for (TriggeredPath p : triggers)
            p.trigger();
        for (Block b : face) {
            b.setOpacity(0);
            b.setVisible(true);
        }
        textBlock.setOpacity(0);
        textBlock.setVisible(true);
        new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < 20; i++) {
                        // Opacity steps through 0, 0.05 … 0.95 at 100 ms intervals, about two
                        // seconds in all.
                        float opc = i * 0.05f;
                        for (Block b : face)
                            b.setOpacity(opc);
                        textBlock.setOpacity(opc);
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    
    private void becomeAngry() {
        if (angry) return;  // only once
        angry = true;
        
        for (TriggeredPath t : angryTriggers)
            t.trigger();
        textBlock.setText("Grrrrrrrrr");
        
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    droppingItem = ItemType.ORANGE;
                    Thread.sleep(2000);
                    textBlock.setText("Argl..., but Vajanoss will come again!");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Repeats the switch so droppingItem ends as ORANGE even if a sleep is
                    // interrupted.
                    droppingItem = ItemType.ORANGE;
                }
            }
        }.start();
    }
    
    public void start() {
        super.start();
        // Reset after super.start() so the timed sequence counts from this start.
        this.time = 0;
    }
    
    public void step(long dt) {
        super.step(dt);
        this.time += dt;
        
        // Example: with dt = 16, time first reaches 3000 (at 3008) on step 188, and showFace runs
        // then.
        if (!faceShow && time >= 3000) {
            showFace();
        }
        
        // Taunts are skipped once angry. Each taunt needs its own flag because its time check
        // stays true on every later step.
        if (!texted && !angry && time > 15000) {
            texted = true;
            textBlock.setText("Ha ha ha, I am invincible!");
        }
        
        if (!texted2 && !angry && time > 30000) {
            texted2 = true;
            textBlock.setText("My mouth remains closed!");
        }
        
        // Anger requires the face to be shown first, and it fires on the first step where
        // getBallCount() exceeds 400.
        if (faceShow && !angry) {
            int count = model.getBallCount();
            if (count > 400) {
                becomeAngry();
            }
        }
    }
    
    private void checkItemBlocks() {
        // The blocks are revived only when both are destroyed, so while one survives the pair is
        // left as it is.
        if (itemBlocks[0].isDestroyed() && itemBlocks[1].isDestroyed()) {
            for (Block b : itemBlocks) {
                b.setDestroyed(false);
                b.setVisible(true);
            }
        }
    }
    
    /**
     * Null slots are skipped; every placed block, the text block included, must be destroyed for
     * the level to count as won.
     */
    public boolean isWon() {
        for (Block b : blocks)
            if (b != null && !b.isDestroyed())
                return false;
        return true;
    }

    public Path[] getPaths() {
        return paths;
    }

    public Block[] getBlocks() {
        return blocks;
    }
    
    public String getName() {
        return "Vajanoss";
    }
    
    private void launchItem() {
        // Random x in [0, width) at the top edge, using the droppingItem type current at the time
        // of the call.
        int x = new Random().nextInt(model.getWidth());
        model.notifyObservers(new ItemReleasedEvent(x, 0, droppingItem));
    }
    
    private class ActionBehaviour extends DefaultBehavior {
        /**
         * Volatile because the cooldown thread resets it while strikes read it.
         */
        private volatile boolean available = true;
        private Block[] blocks;
        
        private ActionBehaviour(Block[] blocks) {
            this.blocks = blocks;
        }
        
        public void blockStroked(int x, int y, Eventable eventable) {
            // During the cooldown, strikes do nothing. Otherwise one item drops and both blocks
            // dim to 0.5 for 3 s, and finally restores them even if the sleep fails.
            if (!available) return;
            available = false;
            launchItem();
            new Thread() {
                public void run() {
                    try {
                        for (Block b : blocks) 
                            b.setOpacity(0.5f);
                        Thread.sleep(3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        available = true;
                        for (Block b : blocks) 
                            b.setOpacity(1.0f);
                    }
                }
            }.start();
        }
        
        public void blockDestroyed(int x, int y, int hp, Eventable eventable) {
            // Destroying an item block counts as a strike, so it also releases an item when the
            // cooldown allows.
            blockStroked(x, y, eventable);
        }
    }
}
