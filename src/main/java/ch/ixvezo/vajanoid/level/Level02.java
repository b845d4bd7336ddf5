/*
 * Builds 68 blocks spread over three nested rectangular polygonal paths and hands the paths to
 * AbstractLevel, whose step moves them each frame. Blocks are created at the origin and are only
 * placed when start arranges each path before the fade-in.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.path.PolygonalPath;

import java.awt.Point;

public class Level02 extends AbstractLevel
{

	// Variables ================================================================
	private Block[] blocks;
	private PolygonalPath[] paths;




	// Constructors =========================================================
	public Level02()
	{
		// Initialise objects
		int nBlocks = 5 * 8 + 3 * 8 + 1 * 4;
		// Running index shared by the three loops. 40 + 24 + 4 blocks fill the 68 slots exactly,
		// so changing a loop count means changing nBlocks too.
		int i = 0;
		blocks = new Block[nBlocks];
		paths = new PolygonalPath[3];

		// Add all paths
		paths[0] = new PolygonalPath(120.0f);
		paths[0].addVertice(new Point(32, 20));
		paths[0].addVertice(new Point(320, 20));
		paths[0].addVertice(new Point(320, 240));
		paths[0].addVertice(new Point(32, 240));

		// This path uses the same four-corner layout as the outer one, inset, and is built with
		// the negated value of the other two paths.
		paths[1] = new PolygonalPath(-120.0f);
		paths[1].addVertice(new Point(96, 60));
		paths[1].addVertice(new Point(256, 60));
		paths[1].addVertice(new Point(256, 200));
		paths[1].addVertice(new Point(96, 200));

		paths[2] = new PolygonalPath(120.0f);
		paths[2].addVertice(new Point(160, 120));
		paths[2].addVertice(new Point(192, 120));
		paths[2].addVertice(new Point(192, 140));
		paths[2].addVertice(new Point(160, 140));

		// Prepare blocks
		for (int j = 0; j < 40; j++) { blocks[i++] = createBlock(0, 0, BlockImage.DARK_GREEN, paths[0]); }
		for (int j = 0; j < 24; j++) { blocks[i++] = createBlock(0, 0, BlockImage.DARK_BLUE, paths[1]); }
		for (int j = 0; j < 4; j++) { blocks[i++] = createBlock(0, 0, BlockImage.PINK, paths[2]); }
	}

	/**
	 * Registers the block with its path so that arrange and step on that path reach it; the x and
	 * y given here are always 0 in this class.
	 */
	private Block createBlock(int x, int y, BlockImage image, PolygonalPath path)
	{
		Block ret = new RectBlock(x, y, image);
		path.addBlock(ret);
		return ret;
	}






	// Methods ================================================================

	public void start()
	{
		// Arrange all blocks at beginnig on their respective paths
		for (PolygonalPath p : paths) { p.arrange(); }

		// The arrange loop above has to run before this call, so blocks already sit on their paths
		// when they fade in.
		super.start();
	}

	// Callbacks --------------------------------------------------------------
	@Override
	public Block[] getBlocks()
	{
		return blocks;
	}

	@Override
	public Path[] getPaths() { return paths; }

	@Override
	public String getName() { return "Square"; }




}
