/*
 * Plays level 1 to each of its three endings and checks the stars written to STAR record 1: 3 for
 * a clear with no life lost, 2 after a life lost, and 0 on game over. The first two tests also
 * check the LOCK record that unlocks level 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The end of a level, its stars and the unlocked levels in the record stores
public class LevelEndTest extends GameTest {

	@Test
	public void clearWithAllLivesIsCongratulationAndUnlocksTheNext() throws Exception {
		play(1);
		steer();
		assertTrue(game.congratulationFlag);
		waitFor("the congratulation sound", () -> midlet.cong != null);
		press(game, Canvas.FIRE); // Next
		assertEquals("3", record("STAR", 1));
		assertEquals("1", lastRecord("LOCK"));
		assertEquals(1, midlet.levelLock.lockValue);
		assertFalse(game.levelchart);
		assertEquals(2, game.level);
		// Level 2 has seven columns, while level 1 has five.
		assertEquals(7, game.noofhurdles);
	}

	@Test
	public void levelClearedWithALifeLostEarnsTwoStars() throws Exception {
		play(1);
		// No flap until the bird falls and loses one of its three lives, then steering takes over.
		waitFor("a life lost", () -> game.playerlife == 2);
		steer();
		assertTrue(game.levelClearedFlag);
		waitFor("the level clear sound", () -> midlet.levelClear != null);
		press(game, Canvas.LEFT);
		press(game, Canvas.LEFT);
		press(game, Canvas.FIRE); // Menu
		assertEquals("2", record("STAR", 1));
		assertEquals("1", lastRecord("LOCK"));
		shows(midlet.welcome);
	}

	@Test
	public void gameOverThenReloadGoesBackToTheChart() throws Exception {
		play(1);
		// With no key pressed the bird falls again on each life.
		waitFor("game over", () -> game.gameOverFlag); // no flap: all lives lost
		press(game, Canvas.FIRE); // Reload
		assertEquals("0", record("STAR", 1));
		assertTrue(game.levelchart);
		waitFor("the chart read", () -> game.recordReadStep == 2);
		// Reloading re-reads the chart, and level 1 now shows 0 stars.
		assertEquals(0, midlet.levelLock.starValue[1]);
	}
}
