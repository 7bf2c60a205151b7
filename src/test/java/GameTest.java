import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game in MicroEmulator with no window, as the phone does; one game a test class,
// each class in a JVM of its own. The game repaints itself; the tests press its keys and wait.
public abstract class GameTest {

	static Skelton midlet;
	static GameCanvas game;

	@BeforeClass
	public static void startPhone() throws Exception {
		// Memory record stores start empty in each JVM, so the tests of one class share what
		// earlier ones wrote.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
				"--device", "org/microemu/device/large/device.xml", "Skelton"});
		midlet = (Skelton) MIDletBridge.getCurrentMIDlet();
		game = midlet.game;
	}

	// each test starts on the welcome screen, as the game's Menu buttons leave it
	@Before
	public void backToMenu() throws Exception {
		// A test that ends inside the game is taken back to the welcome screen, so the next test
		// starts there whatever the last did.
		if (game.isShown()) {
			game.setValue();
			midlet.ShowWindow(0);
		}
		shows(midlet.welcome);
	}

	static void waitFor(String what, Callable<Boolean> done) throws Exception {
		// Whole levels are steered inside waitFor, hence 90 s; a condition that never comes fails
		// instead of hanging.
		long end = System.currentTimeMillis() + 90000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end)
				fail("waited in vain for " + what);
			// steerUntil checks the bird at each poll, so a longer sleep would flap late.
			Thread.sleep(5);
		}
	}

	// presses the key of a game action (Canvas.FIRE, LEFT, ...)
	static void press(GameCanvas canvas, int action) {
		// keyPressed runs on the test thread, so the key is handled before press returns and its
		// effect can be asserted at once.
		canvas.keyPressed(canvas.getKeyCode(action));
	}

	static void press(WelcomeCanvas canvas, int action) {
		canvas.keyPressed(canvas.getKeyCode(action));
	}

	// a touch on the screen, through the phone's event queue as a real touch comes
	static void touch(int x, int y) {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().pointerPressed(x, y);
	}

	// waits until the screen is shown and its showNotify has run (its images made, its thread started)
	static void shows(final Displayable screen) throws Exception {
		// Any screen but the game and the welcome screen is taken to be helpinfo.
		waitFor("the screen " + screen, () -> screen.isShown() && (screen == game ? game.myThread
				: screen == midlet.welcome ? midlet.welcome.wait : midlet.helpinfo.wait) != null);
		Thread.sleep(100); // a frame or two, as a player would wait
	}

	// from the welcome menu to the level chart, its records read
	static void openChart() throws Exception {
		shows(midlet.welcome);
		// Keys pressed before showLogo reaches 30 are ignored.
		waitFor("the menu", () -> midlet.welcome.showLogo == 30);
		// The Play button at the bottom centre of the 240x320 screen; Info is at x 70, Help at
		// 170.
		touch(120, 300);
		shows(game);
		waitFor("the level chart", () -> game.levelchart && game.recordReadStep == 2);
	}

	// moves the chart's selection from the first level to the n-th of the world shown and waits for it
	static void select(int n, final int level) throws Exception {
		// Four levels a row: for n = 6, one DOWN and one RIGHT.
		for (int i = 0; i < (n - 1) / 4; i++)
			press(game, Canvas.DOWN);
		for (int i = 0; i < (n - 1) % 4; i++)
			press(game, Canvas.RIGHT);
		waitFor("level " + level, () -> game.level == level);
	}

	// starts the n-th level of the chart's first world
	static void play(int n) throws Exception {
		openChart();
		select(n, n);
		press(game, Canvas.FIRE);
		waitFor("the level", () -> !game.levelchart && game.hurdle < game.width + 10);
	}

	// flaps whenever the bird is below the middle of the coming gap, until done
	static void steerUntil(final Callable<Boolean> done) throws Exception {
		waitFor("the bird steered", () -> {
			if (done.call())
				return true;
			// Flaps only while the bird is falling, so it presses at most once a descent.
			if (game.downPlayer && game.py > game.topTiles * 38 + 45)
				press(game, Canvas.FIRE);
			return false;
		});
	}

	static String record(String store, int id) throws Exception {
		RecordStore records = RecordStore.openRecordStore(store, false);
		try {
			// Id 0 means the last record: RMS ids start at 1, so the count equals the last id
			// while no record is deleted.
			return new String(records.getRecord(id == 0 ? records.getNumRecords() : id));
		} finally {
			records.closeRecordStore();
		}
	}

	static String lastRecord(String store) throws Exception {
		return record(store, 0);
	}

	static void steer() throws Exception {
		// A lost life does not stop steering; only the three ends of a level do.
		steerUntil(() -> game.congratulationFlag || game.levelClearedFlag || game.gameOverFlag);
	}
}
