package ch.ixvezo.vajanoid.level;

import ch.ixvezo.vajanoid.block.Block;

import java.util.Observer;

/**
 * Levels are Observers so they can be registered to receive model notifications.
 */
public interface Level extends Observer
{
	/**
	 * The array may hold null entries; callers here skip them.
	 */
	public Block[] getBlocks();

	/**
	 * Checks if all blocks of the level are dead, thus has player won the level?
	 */
	public boolean isWon();

	public String getName();

	/**
	 * Starts the level.
	 * This method is called once at the beginning of a level.
	 */
	public void start();

	/**
	 * Pauses the level. Typically when player pauses game.
	 */
	public void pause();

	/**
	 * Counterpart of pause.
	 */
	public void resume();

	/**
	 * Stops the level.
	 * This method is called to tell the level that the game is over.
	 */
	public void stop();

	/**
	 * Moves all blocks on the level to their new position by doing one time step.
	 */
	public void step(long dt);
}
