/*
 * Builds a level whose purple and yellow item rows lie below a dark green wall, with eleven rock
 * blocks registered on one rectangular polygonal path. The constructor fills the 56-slot array in
 * a fixed order and adds the moving blocks to the path, which start() arranges before the base
 * level starts. Striking a moving block releases a purple item from a random unbroken purple
 * block. Once two or fewer purples remain, the same strike also activates an orange block inside
 * the wall that starts out inactive.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.Eventable;
import ch.ixvezo.vajanoid.ItemReleasedEvent;
import ch.ixvezo.vajanoid.ItemType;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.DefaultBehavior;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.PolygonalPath;

import java.awt.Point;
import java.util.Random;

/**
 * Elevator.
 */
public class Level28 extends AbstractLevel {
    /**
     * Sized exactly for the constructor's fill: 10 purple, 10 yellow, 11 moving, 24 wall and 1
     * orange block make 56, so adding a block means raising this size.
     */
    private Block[] blocks = new Block[56];
    /**
     * The ten purple item blocks, kept apart so HitBehaviour can count survivors and pick a
     * release point among them.
     */
    private Block[] purples;
    /**
     * Starts inactive and is switched on by HitBehaviour.
     */
    private Block goldBlock;
    private PolygonalPath path;
    
    public Level28() {
        int i = 0;
        
        // The four vertices form a rectangle from (96,100) to (256,220). Its x edges at 96 and 256
        // line up with columns 3 and 8, which both item rows leave empty.
        path = new PolygonalPath(120.0f);
        path.addVertice(new Point(32*3, 20*5));
        path.addVertice(new Point(32*8, 20*5));
        path.addVertice(new Point(32*8, 20*11));
        path.addVertice(new Point(32*3, 20*11));
        
        int k = 0;
        purples = new Block[10];
        // Purple row at y = 180 in columns 0-2, 4-7 and 9-11.
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 0, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 1, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 2, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 4, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 5, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 6, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 7, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 9, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 10, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        blocks[i++] = purples[k++] = BlockFactory.createBlockItemer(32 * 11, 20 * 9, BlockImage.PURPLE, ItemType.PURPLE);
        
        // small blocky things
        int delay = 1000;
        // Yellow rock item row at y = 200 with the same column gaps, all sharing one delay value.
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 0, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 1, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 2, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 4, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 5, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 6, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 7, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 9, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 10, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        blocks[i++] = BlockFactory.createRockBlockItemer(32 * 11, 20 * 10, BlockImage.YELLOW, ItemType.YELLOW, delay);
        
        // rock blocks
        for (int j = 0; j < 11; j++) {
            // Each call also adds the block to path, so path must be built before this loop.
            blocks[i++] = createMovingBlock();
        }
        
        // The three loops build a wall open at the bottom: a column at x = 32 from y = 160 up to
        // 20, a top row at y = 20 from x = 64 to 288, and a column at x = 320 from y = 20 to 160.
        for (int j = 8; j >= 1; j--) { // vertical
            blocks[i++] = new RectBlock(32 * 1, j * 20, BlockImage.DARK_GREEN);
        }
        for (int j = 2; j < 10; j++) { // horizontal
            blocks[i++] = new RectBlock(j * 32, 20 * 1, BlockImage.DARK_GREEN);
        }
        for (int j = 1; j <= 8; j++) { // vertical
            blocks[i++] = new RectBlock(32 * 10, j * 20, BlockImage.DARK_GREEN);
        }
        
        // Placed at x = 176, half a block right of column 5, at y = 140 inside the wall.
        goldBlock = BlockFactory.createRockBlockItemer(32 * 5 + 16, 20 * 7, BlockImage.ORANGE, ItemType.ORANGE);
        goldBlock.setActive(false);
        blocks[i++] = goldBlock;
    }
    
    private Block createMovingBlock() {
        // Created at (0,0) and given HitBehaviour, so every block on the path reacts to strikes
        // the same way.
        Block block = BlockFactory.createRockBlock(0, 0);
        block.setBehavior(new HitBehaviour());
        path.addBlock(block);
        return block;
    }
    
    public void start() {
        // Runs before super.start() so the path has arranged its blocks by the time the base level
        // starts.
        path.arrange();
        super.start();
    }
    
    public Block[] getBlocks() {
        return blocks;
    }
    
    public Path[] getPaths() {
        return new Path[] {path};
    }
    
    public String getName() {
        return "Elevator";
    }
    
    private class HitBehaviour extends DefaultBehavior {
        private Random rand = new Random();
        
        /**
         * Counts unbroken purples. With 2 left, the orange block is activated and a purple item is
         * still released; with 0 left, nothing is released.
         */
        public void blockStroked(int x, int y, Eventable eventable) {
            int count = 0;
            for (int i = 0; i < purples.length; i++)
                count += purples[i].isDestroyed() ? 0 : 1;
            
            if (count == 0)
                return;
            else if (count <= 2) {
                // activate Golden Block
                goldBlock.setActive(true);
            }
            
            // The loop always ends, because count > 0 guarantees at least one undestroyed purple;
            // it draws random indexes until it finds one.
            int r = 0;
            do {
                r = rand.nextInt(purples.length);
            } while (purples[r].isDestroyed());
            
            // The item starts at the centre of the chosen purple block.
            int xx = purples[r].getBlockX() + purples[r].getBlockWidth() / 2;
            int yy = purples[r].getBlockY() + purples[r].getBlockHeight() / 2;
            eventable.launchEvent(new ItemReleasedEvent(xx, yy, ItemType.PURPLE));
        }
    }
}
