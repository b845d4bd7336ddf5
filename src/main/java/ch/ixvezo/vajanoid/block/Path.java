/*
 * Interface that takes blocks through addBlock and is advanced by step with a millisecond count.
 */
package ch.ixvezo.vajanoid.block;

public interface Path {
	void addBlock(Block block);
	void step(long millis);
}
