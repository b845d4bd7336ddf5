/*
 * Places RectBlocks on straight, sway, polygonal, polar, circle, flee and shift paths, advances
 * them with step given elapsed milliseconds, and checks block positions; one block may sit on two
 * paths, each moving its own axis, and the flee path reads the Model's first ball.
 */
package ch.ixvezo.vajanoid.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.ixvezo.vajanoid.Ball;
import ch.ixvezo.vajanoid.Model;
import ch.ixvezo.vajanoid.block.Block;
import ch.ixvezo.vajanoid.block.BlockImage;
import ch.ixvezo.vajanoid.block.Path;
import ch.ixvezo.vajanoid.block.RectBlock;
import ch.ixvezo.vajanoid.level.Level02;
import ch.ixvezo.vajanoid.level.Level06;

import java.awt.Point;

import org.junit.Test;

public class PathTest {

	private static Block block(int x, int y) {
		return new RectBlock(x, y, BlockImage.RED);
	}

	private static void assertAt(int x, int y, Block block) {
		assertEquals(new Point(x, y), new Point(block.getBlockX(), block.getBlockY()));
	}

	@Test
	public void straightPathsMoveAtTheirSpeedAndWrap() {
		Block b = block(350, 100);
		Path right = new HorizontalPath(100);
		right.addBlock(b);
		// Speed is per second: 100 for 500 ms adds 50, taking 350 to 400.
		right.step(500);
		assertAt(16, 100, b); // 400 wraps round at 384

		Path slowLeft = new HorizontalPath(-10);
		slowLeft.addBlock(b);
		// Fifty 20 ms steps at -10 move 10 in all, 16 to 6, so fractions of a pixel accumulate.
		for (int i = 0; i < 50; i++) slowLeft.step(20);
		assertAt(6, 100, b);

		Block arrow = block(0, 190);
		arrow.setYMax(200);
		Path down = new VerticalPath(120);
		down.addBlock(arrow);
		// 120 for 100 ms adds 12, so 190 passes the yMax of 200 at 202 and wraps to 2.
		down.step(100);
		assertAt(0, 2, arrow);
	}

	@Test
	public void swayPathSwingsRoundTheStartAndChangesOnlyY() {
		Block b = block(64, 200);
		Path sway = new VerticalSwayPath(40, 120);
		Path right = new HorizontalPath(120);
		sway.addBlock(b);
		right.addBlock(b);
		// x goes 64 to 103: 120 for 333 ms adds 39.96, truncated; the sway meanwhile swings y 40
		// above 200, then below, then back.
		sway.step(333);
		right.step(333);
		assertAt(103, 160, b);
		sway.step(667);
		assertAt(103, 240, b);
		sway.step(333);
		assertAt(103, 200, b);

		Block late = block(0, 240);
		// The third argument starts the swing part-way, so addBlock alone moves the block from 240
		// to 200.
		new VerticalSwayPath(40, 120, 40).addBlock(late);
		assertAt(0, 200, late);
	}

	@Test
	public void polygonalPathSpreadsItsBlocksEvenlyAndGoesRound() {
		Level02 level = new Level02();
		level.start();
		Block[] blocks = level.getBlocks();
		// the four in the middle make a square of two by two
		assertAt(160, 120, blocks[64]);
		assertAt(192, 120, blocks[65]);
		assertAt(192, 140, blocks[66]);
		assertAt(160, 140, blocks[67]);
		// the outer forty fill their ring without overlapping
		for (int i = 0; i < 40; i++)
			for (int j = 0; j < i; j++)
				assertFalse(blocks[i].getBounds().intersects(blocks[j].getBounds()));

		PolygonalPath back = new PolygonalPath(-32f);
		back.addVertice(new Point(32, 20));
		back.addVertice(new Point(320, 20));
		back.addVertice(new Point(320, 240));
		back.addVertice(new Point(32, 240));
		Block b = block(0, 0);
		back.addBlock(b);
		back.arrange();
		assertAt(32, 20, b);
		back.step(1000); // one block back, up the left side
		assertAt(32, 40, b);
	}

	@Test
	public void polarAndCirclePathsHoldCentresRoundTheirCentreAndTurn() {
		Level06 level = new Level06();
		level.start();
		Block b = level.getBlocks()[12]; // radius 24, angle pi
		assertAt(152, 130, b);
		level.step(785); // -2 radians a second: a quarter turn
		assertAt(176, 154, b);

		CirclePath circle = new CirclePath(192, 140, 100, 1);
		Block[] blocks = new Block[4];
		for (int i = 0; i < 4; i++) circle.addBlock(blocks[i] = block(0, 0));
		// The four blocks are spread a quarter turn apart round (192,140), from its right to
		// below, left and above it.
		circle.arrange();
		assertAt(276, 130, blocks[0]);
		assertAt(176, 230, blocks[1]);
		assertAt(76, 130, blocks[2]);
		assertAt(176, 30, blocks[3]);
	}

	@Test
	public void fleePathPushesBlocksAwayFromBallsAndBringsThemBack() {
		Model model = new Model();
		Ball ball = model.getBalls()[0];
		Block b = block(100, 100);
		FleePath flee = new FleePath(model, 6);
		flee.addBlock(b);

		ball.x = 110;
		ball.y = 124; // 20 below the block's centre
		flee.step(1000);
		assertEquals(100, b.getBlockX());
		assertTrue(b.getBlockY() < 100);

		ball.y = 300;
		flee.step(1000);
		assertAt(100, 100, b);
	}

	@Test
	public void shiftPathWaitsForItsTriggerThenGoesItsWayAndStops() {
		ShiftPath path = new ShiftPath(100);
		path.addVector(new Point(32, 0));
		path.addVector(new Point(0, -20));
		Block b = block(64, 240);
		path.addBlock(b);
		path.step(1000);
		assertAt(64, 240, b);

		path.trigger();
		// 160 ms at 100 a second moves 16 along the first vector (32,0).
		path.step(160);
		assertAt(80, 240, b);
		// The next second uses the last 16 of that vector and all 20 of (0,-20), then halts at
		// their end.
		path.step(1000);
		assertAt(96, 220, b);
		path.step(1000);
		assertAt(96, 220, b);
	}
}
