/*
 * Shows a logo for 30 frames and then a menu with play in the centre, info to the left and help to
 * the right. select holds the highlighted item: -1 for info, 0 for play and 1 for help. Left and
 * right keys move the highlight and fire opens the chosen screen; taps open a screen directly. The
 * help screen reads select to choose its page. Like the help screen, showNotify swaps images
 * between screens and starts a thread that repaints every 50 ms.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class WelcomeCanvas extends Canvas implements Runnable {

	private Skelton midlet;
	Thread wait;

	int width, height;
	/**
	 * showLogo is set to 0 only in setvalue, which runs once from the constructor, so the logo
	 * shows only the first time this screen appears.
	 */
	int select, showLogo;

	Image back, base, tree, splash, logo;
	Image[] play, info, help;

	public WelcomeCanvas(Skelton parent) {
		setFullScreenMode(true);
		midlet = parent;
		setvalue();
	}

	public void setvalue() {
		width = 240;
		height = 320;
		select = 0;
		showLogo = 0;
	}

	public void hideNotify() {
		wait = null;
	}

	public void showNotify() {
		setFullScreenMode(true);
		midlet.helpinfo.nullImage();
		midlet.game.nullImage();
		createImage();
		if (wait == null) {
			wait = new Thread(this);
			wait.start();
		}
	}

	public void createImage() {
		try {
			if (logo == null)
				logo = Image.createImage("/logo.png");
			if (back == null)
				back = Image.createImage("/background1.png");
			if (base == null)
				base = Image.createImage("/ground.png");
			if (tree == null)
				tree = Image.createImage("/layer1.png");

			if (splash == null)
				splash = Image.createImage("/splash.png");

			// Index 1 of each array holds the normal button and index 2 the highlighted one.
			play = new Image[3];
			info = new Image[3];
			help = new Image[3];
			for (int i = 1; i < 3; i++) {
				play[i] = Image.createImage("/play" + i + ".png");
				info[i] = Image.createImage("/Info_b" + i + ".png");
				help[i] = Image.createImage("/Help_b" + i + ".png");
			}

		} catch (Exception e) {
			System.out.println("error in create Image of welcome");
		}
	}

	public void nullImage() {
		logo = null;
		back = null;
		base = null;
		tree = null;
		splash = null;

		play = new Image[3];
		info = new Image[3];
		help = new Image[3];
		for (int i = 1; i < 3; i++) {
			play[i] = null;
			info[i] = null;
			help[i] = null;
		}

		System.gc();
	}

	public void run() {
		while (Thread.currentThread() == wait) {
			try {
				Thread.sleep(50);
				repaint();
			} catch (InterruptedException ie) {
			}
		}
	}

	public void pointerPressed(int x1, int y1) {
		// Taps are not checked against showLogo. The play box is the centred button: a button 80
		// px wide covers x 80 to 160.
		if (x1 >= width / 2 - play[1].getWidth() / 2
				&& x1 <= width / 2 + play[1].getWidth() / 2
				&& y1 >= height - 2 - play[1].getHeight()
				&& y1 <= height - 2) {
			midlet.ShowWindow(2);
		}
		// The info box is shifted 50 px left and 3 px up, as in paint; select is set before
		// switching so the help screen shows the about page.
		if (x1 >= width / 2 - info[1].getWidth() / 2 - 50
				&& x1 <= width / 2 + info[1].getWidth() / 2 - 50
				&& y1 >= height - 2 - info[1].getHeight() - 3
				&& y1 <= height - 2 - 3) {
			select = -1;
			midlet.ShowWindow(1);
		}
		if (x1 >= width / 2 - help[1].getWidth() / 2 + 50
				&& x1 <= width / 2 + help[1].getWidth() / 2 + 50
				&& y1 >= height - 2 - help[1].getHeight() - 3
				&& y1 <= height - 2 - 3) {
			select = 1;
			midlet.ShowWindow(1);
		}
	}

	public void keyPressed(int keyCode) {
		// getGameAction maps raw codes to directions. select is clamped to the range -1 to 1.
		switch (getGameAction(keyCode)) {
		case LEFT:
			select--;
			if (select < -1)
				select = -1;
			break;
		case RIGHT:
			select++;
			if (select > 1)
				select = 1;
			break;
		case FIRE:
			// only react once the logo phase is over
			if (showLogo == 30) {
				if (select == 0) {
					// Only select 0 starts the game; -1 and 1 both open screen 1, which uses
					// select to choose its page.
					midlet.ShowWindow(2);
				} else {
					midlet.ShowWindow(1);
				}
			}
			break;
		
		default:
			break;
		}
	}

	public void paint(Graphics g) {
		try {
			g.setColor(255, 225, 47);
			g.fillRect(0, 0, width, height);

			// show the logo for 30 frames before the menu
			if (showLogo < 30) {
				showLogo++;
				g.drawImage(logo, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				// Keeps the count at exactly 30 so the FIRE check in keyPressed matches.
				showLogo = 30;
				if (back != null)
					g.drawImage(back, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
				// Ground is drawn at the bottom and the tree layer is stacked directly above it.
				g.drawImage(base, 0, height - base.getHeight(), 0);
				g.drawImage(tree, 0, height - base.getHeight()
						- tree.getHeight(), 0);
				g.drawImage(splash, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(play[1], width / 2, height - 2, Graphics.HCENTER | Graphics.BOTTOM);
				if (select == 0)
					g.drawImage(play[2], width / 2, height - 2, Graphics.HCENTER | Graphics.BOTTOM);
				g.drawImage(info[1], width / 2 - 50, height - 2 - 3, Graphics.HCENTER | Graphics.BOTTOM);
				g.drawImage(help[1], width / 2 + 50, height - 2 - 3, Graphics.HCENTER | Graphics.BOTTOM);
				// The highlighted image is drawn over the normal button at the same anchor.
				if (select == -1)
					g.drawImage(info[2], width / 2 - 50, height - 2 - 3, Graphics.HCENTER | Graphics.BOTTOM);
				if (select == 1)
					g.drawImage(help[2], width / 2 + 50, height - 2 - 3, Graphics.HCENTER | Graphics.BOTTOM);
			}

		} catch (Exception e) {
			g.drawString("This is splash Screen", 0, height / 2, Graphics.TOP | Graphics.LEFT);
		}
	}

}
