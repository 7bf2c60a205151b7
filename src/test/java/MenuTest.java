import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// Start, the welcome menu, Help and About, exit; in name order, as the logo shows only at the start,
// the menu test begins on Play (Help and Info leave their choice) and the last test ends the MIDlet
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends GameTest {

	@Test
	public void appStartsWithTheLogoThenTheMenu() throws Exception {
		// Set by the stub's showAtStart, so the game was started through the ad SDK.
		assertTrue(VservManager.startMainApp);
		shows(midlet.welcome);
		// FIRE during the logo must leave the welcome screen shown.
		press(midlet.welcome, Canvas.FIRE); // no choice while the logo shows
		waitFor("the menu", () -> midlet.welcome.showLogo == 30);
		assertSame(midlet.welcome, midlet.display.getCurrent());
	}

	@Test
	public void buttonsOfTheMenuMoveAndOpen() throws Exception {
		waitFor("the menu", () -> midlet.welcome.showLogo == 30);
		assertEquals(0, midlet.welcome.select);
		// select runs from -1 (Info) through 0 (Play) to 1 (Help); presses past either end leave
		// it there.
		press(midlet.welcome, Canvas.RIGHT);
		press(midlet.welcome, Canvas.RIGHT);
		assertEquals(1, midlet.welcome.select);
		assertEquals(pixel(midlet.welcome.help[2], 20, 20), helpShown()); // the chosen shade
		press(midlet.welcome, Canvas.LEFT);
		press(midlet.welcome, Canvas.LEFT);
		press(midlet.welcome, Canvas.LEFT);
		assertEquals(-1, midlet.welcome.select);
		// help[1] is the shade of Help when it is not chosen.
		assertEquals(pixel(midlet.welcome.help[1], 20, 20), helpShown());
		// FIRE on -1 opens Info.
		press(midlet.welcome, Canvas.FIRE);
		shows(midlet.helpinfo);
		midlet.helpinfo.keyPressed(midlet.LSK);
		shows(midlet.welcome);
		press(midlet.welcome, Canvas.RIGHT);
		press(midlet.welcome, Canvas.FIRE);
		shows(game);
		assertTrue(game.levelchart);
	}

	@Test
	public void helpAndInfoGoBackToTheMenu() throws Exception {
		touch(70, 300); // Info
		shows(midlet.helpinfo);
		// Touching Info or Help moves select to that button as well.
		assertEquals(-1, midlet.welcome.select);
		midlet.helpinfo.keyPressed(midlet.LSK);
		shows(midlet.welcome);
		touch(170, 300); // Help
		shows(midlet.helpinfo);
		assertEquals(1, midlet.welcome.select);
		touch(10, 300); // Back
		shows(midlet.welcome);
	}

	@Test
	public void quitEndsTheMIDletThroughTheAdSdk() throws Exception {
		// Last by name order, since no MIDlet is left after it.
		MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
		assertTrue(Skelton.isEndInstanceRunning);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	// the colour under the Help button as the menu paints it
	private int helpShown() {
		// The size of the device's screen, so the menu paints as it does on the phone.
		Image screen = Image.createImage(240, 320);
		midlet.welcome.paint(screen.getGraphics());
		return pixel(screen, 170, 300);
	}

	private static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		// One pixel at (x, y), with a scan length of 1.
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}
}
