/*
 * Supplies the shared behaviour of levels whose subclasses only provide the block array and,
 * optionally, paths. isWon scans for a living block, start fades every block in over two seconds
 * with a random delay, and step forwards elapsed time to each path from getPaths; pause, resume,
 * stop and update do nothing here.
 */
package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.Path;

import java.util.Observable;
import java.util.Random;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTargetAdapter;

public abstract class AbstractLevel implements Level
{

	// Methods ================================================================ //

	// Abstract methods --------------------------------------------------------
	@Override public abstract Block[] getBlocks();

	// Methods -----------------------------------------------------------------
	@Override
	public boolean isWon()
	{
		// Only true when no block is alive any more.
		for (Block b : getBlocks()) { if (b != null && b.isAlive()) { return false; } }
		// Null slots are skipped, so an array with no living block, or no entries at all, counts
		// as won.
		return true;
	}




	// Others ------------------------------------------------------------------

	@Override
	public void start()
	{
		// Intro animation for all blocks.
		// Each block fades in with a random delay.

		final Block[] blocks = getBlocks();
		final int n = blocks.length;
		final float[] offset = new float[n];
		final Random rand = new Random();
		for (int i = 0; i < n; i++)
		{
			offset[i] = rand.nextFloat();
		}

		final int duration = 2000;
		final Animator animator = new Animator(duration, new TimingTargetAdapter()
		{
			@Override
			public void timingEvent(float fraction)
			{
				for (int i = 0; i < n; i++)
				{
					// Block i shows once 2 * fraction exceeds its offset in [0, 1): offset 0.4
					// gives 0 until fraction 0.2 (400 ms) and 0.6 at fraction 0.5. Only negative
					// values are clamped.
					float opacity = -offset[i] + 2 * fraction;
					if (blocks[i] != null) { blocks[i].setOpacity(opacity >= 0 ? opacity : 0f); }
				}
			}
			@Override
			public void end()
			{
				// Setting every block to 1 here makes the final state independent of how close the
				// last timing event came to fraction 1.
				for (int i = 0; i < n; i++)
				{
					if (blocks[i] != null) { blocks[i].setOpacity(1f); }
				}
			}
		});
		animator.setResolution(50);
		animator.start();
	}




	// Observer methods --------------------------------------------------------

	@SuppressWarnings("unused")
	@Override
	public void update(Observable o, Object arg)
	{

	}




	public Path[] getPaths() { return null; }

	@Override
	public void step(long dt)
	{
		Path[] paths = getPaths();
		// getPaths returns null unless a subclass overrides it, so levels without paths stop here.
		if (paths == null) { return; }

		for (Path path : paths)
		{
			if (path != null) { path.step(dt); }
		}
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void stop()
	{
	}

}
