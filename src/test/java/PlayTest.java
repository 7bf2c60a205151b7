/*
 * Plays level 1 through the shared helpers and watches the game's fields while the game loop runs.
 * These checks cover the bird's fall and flap, the scrolling layers, scoring and lost lives,
 * pausing and leaving to the menu, and the sound players that are created and closed as play goes
 * on. A last test calls the rectangle collision check directly, with no play.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

// Play a level, pause, sound
public class PlayTest extends GameTest {

	@Test
	public void playFlapsFallsScrollsScoresAndLosesLives() throws Exception {
		play(1);
		assertEquals(5, game.noofhurdles);
		// Each column is five tiles tall, split between a top part of 1 to 4 tiles and the bottom
		// part.
		assertTrue(game.topTiles >= 1 && game.topTiles <= 4);
		assertEquals(5 - game.topTiles, game.bottomTiles);
		// py grows as the bird falls, and a FIRE flap makes it smaller.
		final int y = game.py;
		waitFor("the bird to fall", () -> game.py > y);
		press(game, Canvas.FIRE);
		final int top = game.py;
		waitFor("the bird to rise", () -> game.py < top);
		final int ground = game.groundX, layer = game.layerX, back = game.backX;
		// The ground, the middle layer and the back layer all move.
		waitFor("the scroll", () -> game.groundX != ground && game.layerX != layer && game.backX != back);
		steerUntil(() -> game.hurdlesPassed == 1);
		assertEquals(1, game.scoreOnes);
		waitFor("a life lost", () -> game.playerlife == 2); // no flap: it falls
		// Losing a life resets both the columns passed and the score's ones digit to 0.
		assertEquals(0, game.hurdlesPassed);
		assertEquals(0, game.scoreOnes);
		assertFalse(game.gameOverFlag);
	}

	@Test
	public void pauseThenResumeOrMenu() throws Exception {
		play(1);
		// RSK pauses the game, and the column stays frozen for 200 ms.
		game.keyPressed(midlet.RSK);
		assertTrue(game.pausedflag);
		final int hurdle = game.hurdle;
		Thread.sleep(200);
		assertEquals(hurdle, game.hurdle);
		press(game, Canvas.LEFT);
		// LEFT selects choice 0, and RIGHT then FIRE resumes play.
		assertEquals(0, game.selectlgc);
		press(game, Canvas.RIGHT);
		press(game, Canvas.FIRE);
		assertFalse(game.pausedflag);
		waitFor("the game to go on", () -> game.hurdle != hurdle);
		game.keyPressed(midlet.RSK);
		press(game, Canvas.LEFT);
		// A reference to the old loop is kept so its end can be checked after Menu.
		Thread loop = game.myThread;
		press(game, Canvas.FIRE); // Menu
		shows(midlet.welcome);
		// the old loop ends, or waits for no one: it must not repaint beside the next game's loop
		waitFor("the game loop to stop", () -> !loop.isAlive() || loop.getState() == Thread.State.WAITING);
	}

	@Test
	public void soundPlaysByStateAndTurnsOff() throws Exception {
		play(1);
		waitFor("the music", () -> midlet.background != null);
		assertEquals(Player.STARTED, midlet.background.getState());
		Player music = midlet.background;
		// LSK turns the sound off: the background player is released and set to null. A second LSK
		// press brings it back.
		game.keyPressed(midlet.LSK);
		waitFor("the music to stop", () -> midlet.background == null);
		Thread.sleep(200);
		assertNull(midlet.background);
		assertEquals(Player.CLOSED, music.getState()); // its resources are let go
		game.keyPressed(midlet.LSK);
		waitFor("the music again", () -> midlet.background != null);
		// Flapping whenever py is past 10 keeps the bird high, so it hits a column's top part.
		waitFor("a collision", () -> { // flies high into the top of the column
			if (game.downPlayer && game.py > 10)
				press(game, Canvas.FIRE);
			return midlet.collide != null;
		});
		assertEquals(Player.STARTED, midlet.collide.getState());
		// A key press in play creates the selection sound.
		press(game, Canvas.UP);
		assertNotNull(midlet.selection);
	}

	@Test
	public void isCollisionOfRectangles() {
		assertTrue(game.isCollision(0, 10, 0, 10, 5, 10, 5, 10));
		// The cases differ only in where the second rectangle starts: at 10 it still collides,
		// since meeting edges count, and at 11 on either axis it does not.
		assertTrue(game.isCollision(0, 10, 0, 10, 10, 10, 10, 10)); // touching
		assertFalse(game.isCollision(0, 10, 0, 10, 11, 10, 0, 10));
		assertFalse(game.isCollision(0, 10, 0, 10, 0, 10, 11, 10));
	}
}
