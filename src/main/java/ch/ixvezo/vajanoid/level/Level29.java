/*
 * Builds a static level of 58 blocks with no paths. Red, pink and blue groups of plain blocks form
 * the letters E, N and D, with a yellow zigzag below them and a row of rock and black blocks along
 * the bottom. Blocks go into the array in placement order, and getBlocks hands that same array to
 * the caller.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockFactory;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.RectBlock;

/**
 * La Fin.
 */
public class Level29 extends AbstractLevel {
    /**
     * Holds exactly the 58 blocks the constructor places: 10 red, 12 pink, 12 blue, 10 yellow, 12
     * in the bottom row and 2 more rock blocks.
     */
    private Block[] blocks = new Block[58];
    
    public Level29() {
        int i = 0;
        
        // Red blocks form an E: a column at x = 32 from y = 80 to 160, with arms at y = 80 and 160
        // two blocks long and a one-block middle arm at y = 120.
        blocks[i++] = new RectBlock(32, 80, BlockImage.RED);
        blocks[i++] = new RectBlock(32, 100, BlockImage.RED);
        blocks[i++] = new RectBlock(32, 120, BlockImage.RED);
        blocks[i++] = new RectBlock(32, 140, BlockImage.RED);
        blocks[i++] = new RectBlock(32, 160, BlockImage.RED);
        blocks[i++] = new RectBlock(64, 80, BlockImage.RED);
        blocks[i++] = new RectBlock(96, 80, BlockImage.RED);
        blocks[i++] = new RectBlock(64, 120, BlockImage.RED);
        blocks[i++] = new RectBlock(64, 160, BlockImage.RED);
        blocks[i++] = new RectBlock(96, 160, BlockImage.RED);
        
        // Pink blocks form an N: columns at x = 128 (y 40-120) and x = 224 (y 20-100), joined by a
        // diagonal at (160,60) and (192,80).
        blocks[i++] = new RectBlock(128, 40, BlockImage.PINK);
        blocks[i++] = new RectBlock(128, 60, BlockImage.PINK);
        blocks[i++] = new RectBlock(128, 80, BlockImage.PINK);
        blocks[i++] = new RectBlock(128, 100, BlockImage.PINK);
        blocks[i++] = new RectBlock(128, 120, BlockImage.PINK);
        blocks[i++] = new RectBlock(160, 60, BlockImage.PINK);
        blocks[i++] = new RectBlock(192, 80, BlockImage.PINK);
        blocks[i++] = new RectBlock(224, 20, BlockImage.PINK);
        blocks[i++] = new RectBlock(224, 40, BlockImage.PINK);
        blocks[i++] = new RectBlock(224, 60, BlockImage.PINK);
        blocks[i++] = new RectBlock(224, 80, BlockImage.PINK);
        blocks[i++] = new RectBlock(224, 100, BlockImage.PINK);
        
        // Blue blocks form a D: a column at x = 256 (y 60-160), caps at x = 288 on y = 60 and 160,
        // and a right side at x = 320 (y 80-140).
        blocks[i++] = new RectBlock(256, 60, BlockImage.BLUE);
        blocks[i++] = new RectBlock(256, 80, BlockImage.BLUE);
        blocks[i++] = new RectBlock(256, 100, BlockImage.BLUE);
        blocks[i++] = new RectBlock(256, 120, BlockImage.BLUE);
        blocks[i++] = new RectBlock(256, 140, BlockImage.BLUE);
        blocks[i++] = new RectBlock(256, 160, BlockImage.BLUE);
        blocks[i++] = new RectBlock(288, 60, BlockImage.BLUE);
        blocks[i++] = new RectBlock(288, 160, BlockImage.BLUE);
        blocks[i++] = new RectBlock(320, 80, BlockImage.BLUE);
        blocks[i++] = new RectBlock(320, 100, BlockImage.BLUE);
        blocks[i++] = new RectBlock(320, 120, BlockImage.BLUE);
        blocks[i++] = new RectBlock(320, 140, BlockImage.BLUE);
        
        // Yellow blocks zigzag between y = 200 and 220 across x = 0-128 and 224-352, leaving x =
        // 160 and 192 open.
        blocks[i++] = new RectBlock(0, 200, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(32, 220, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(64, 200, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(96, 220, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(128, 200, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(224, 200, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(256, 220, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(288, 200, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(320, 220, BlockImage.YELLOW);
        blocks[i++] = new RectBlock(352, 200, BlockImage.YELLOW);
        
        // Full bottom row at y = 240 across columns 0 to 11. All are rock blocks except black
        // default blocks in columns 2, 5, 6 and 9, each created with argument 3.
        blocks[i++] = BlockFactory.createRockBlock(32 * 0, 240);
        blocks[i++] = BlockFactory.createRockBlock(32 * 1, 240);
        blocks[i++] = BlockFactory.createDefaultBlock(32 * 2, 240, BlockImage.BLACK, 3);
        blocks[i++] = BlockFactory.createRockBlock(32 * 3, 240);
        blocks[i++] = BlockFactory.createRockBlock(32 * 4, 240);
        blocks[i++] = BlockFactory.createDefaultBlock(32 * 5, 240, BlockImage.BLACK, 3);
        blocks[i++] = BlockFactory.createDefaultBlock(32 * 6, 240, BlockImage.BLACK, 3);
        blocks[i++] = BlockFactory.createRockBlock(32 * 7, 240);
        blocks[i++] = BlockFactory.createRockBlock(32 * 8, 240);
        blocks[i++] = BlockFactory.createDefaultBlock(32 * 9, 240, BlockImage.BLACK, 3);
        blocks[i++] = BlockFactory.createRockBlock(32 * 10, 240);
        blocks[i++] = BlockFactory.createRockBlock(32 * 11, 240);
        
        // Two rock blocks at y = 180 sit just above the gap left in the yellow zigzag.
        blocks[i++] = BlockFactory.createRockBlock(160, 180);
        blocks[i++] = BlockFactory.createRockBlock(192, 180);
    }
    
    public String getName() {
        return "La Fin";
    }

    public Block[] getBlocks() {
        return blocks;
    }
}
