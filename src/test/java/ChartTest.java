/*
 * Drives the level chart by key presses and checks where the selection lands, that locked levels
 * stay shut when FIRE is pressed, and how the Next and Back cells switch between worlds. It then
 * fills the LOCK and STAR record stores by hand to show that world 2 opens after 33 stars plus 3
 * but not after 22 plus 3. The tests run in name order on one shared game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The level chart, and the opening of world 2
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChartTest extends GameTest {

	@Test
	public void levelChartMovesLocksAndSwitchesWorld() throws Exception {
		openChart();
		// Nothing is unlocked yet, and the 24th STAR record already exists holding "0".
		assertEquals(0, midlet.levelLock.lockValue);
		assertEquals("0", record("STAR", 24));
		// One RIGHT from level 1, since (2-1)/4 is 0 DOWN presses and (2-1)%4 is 1 RIGHT press.
		select(2, 2);
		press(game, Canvas.FIRE); // locked
		assertTrue(game.levelchart);
		press(game, Canvas.DOWN);
		waitFor("level 6", () -> game.level == 6);
		// From 6, two LEFT presses and an UP must end on 1 in rows of four.
		press(game, Canvas.LEFT);
		press(game, Canvas.LEFT);
		press(game, Canvas.UP);
		waitFor("level 1", () -> game.level == 1);
		press(game, Canvas.DOWN);
		press(game, Canvas.DOWN);
		press(game, Canvas.DOWN);
		press(game, Canvas.RIGHT);
		// game.level holds 25 for the Next/Back cell below the last row, and 26 for Menu.
		waitFor("Next", () -> game.level == 25);
		press(game, Canvas.FIRE);
		assertTrue(game.nextworld);
		press(game, Canvas.UP);
		waitFor("level 23", () -> game.level == 23);
		// Level 23 of world 2 is locked as well, so the chart stays shown.
		press(game, Canvas.FIRE); // locked
		assertTrue(game.levelchart);
		press(game, Canvas.DOWN);
		waitFor("Back", () -> game.level == 25);
		press(game, Canvas.FIRE);
		assertFalse(game.nextworld);
		press(game, Canvas.LEFT);
		waitFor("Menu", () -> game.level == 26);
		press(game, Canvas.FIRE);
		shows(midlet.welcome);
	}

	@Test
	public void world2OpensOnlyWith30StarsFromWorld1() throws Exception {
		// The LOCK record "11" opens levels up to 12, and the 24 STAR records give levels 1 to 11
		// two stars each, 22 in all.
		midlet.levelLock.addRecord("11");
		midlet.levelLock.addStarRecord(24);
		for (int i = 1; i <= 11; i++)
			midlet.levelLock.changeStarRecord(i, "2");
		clearLevel12();
		// The chart re-read the changed records, so level 5 shows the 2 just written.
		assertEquals(2, midlet.levelLock.starValue[5]); // read back by the chart
		press(game, Canvas.FIRE); // Next: 22 + 3 stars
		assertEquals(1, game.starMessage);
		assertEquals(12, game.level);
		// With 22 plus 3 stars no new LOCK record is added.
		assertEquals("11", lastRecord("LOCK"));
		press(game, Canvas.LEFT);
		press(game, Canvas.LEFT);
		press(game, Canvas.FIRE); // Menu
		for (int i = 1; i <= 11; i++)
			midlet.levelLock.changeStarRecord(i, "3");
		clearLevel12();
		press(game, Canvas.FIRE); // Next: 33 + 3 stars
		assertEquals(13, game.level);
		assertTrue(game.nextworld);
		assertEquals("12", lastRecord("LOCK"));
	}

	// plays level 12 from its last column
	private void clearLevel12() throws Exception {
		play(12);
		assertEquals(11, midlet.levelLock.lockValue);
		// One column short of the level's count, so the next column passed ends it.
		game.hurdlesPassed = game.noofhurdles - 1;
		steer();
		assertTrue(game.congratulationFlag);
	}
}
