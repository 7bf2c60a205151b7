/*
 * Shows a help or about page over a layered background and returns to the welcome screen when back
 * is pressed. Which page appears depends on welcome.select: 1 draws the instruction image and -1
 * draws the about image. showNotify makes the welcome and game screens drop their images, loads
 * this screen's own images, and starts a thread that repaints every 50 ms until hideNotify clears
 * wait. A back key press or tap starts a short frame count in backFrames, and paint switches to
 * screen 0 when that count ends.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class HelpInfoCanvas extends Canvas implements Runnable 
{
	private Skelton midlet;
	/**
	 * Repaint thread; run keeps looping only while this field holds the running thread.
	 */
	Thread wait;
		
	int width, height;
	/**
	 * 0 while idle; after back is pressed it counts painted frames until the screen leaves.
	 */
	int backFrames;
	
	Image back,base,tree,bord,instruction,aboutus;
	Image[] backicon;
	
	public HelpInfoCanvas(Skelton parent)
	{
		
		setFullScreenMode(true);
		midlet = parent;
		setvalue();
	}
	
	/**
	 * Layout uses a fixed 240x320 area, whatever the real canvas size is.
	 */
	public void setvalue(){
			width=240;
			height=320;		
			backFrames=0;
	}
	
	public void hideNotify()
	{
		// Nulling wait makes run's loop test fail, so the repaint thread ends after its current
		// sleep.
		wait=null;
	}
	
	public void showNotify()
	{
		setFullScreenMode(true);
		// The other screens release their bitmaps first, so only this screen's images stay
		// referenced while it is shown.
		midlet.welcome.nullImage();
		midlet.game.nullImage();
		createImage();
		if(wait==null)
		{
			wait=new Thread(this);
			wait.start();
		}
	}

	public void createImage()
	{
		try
		{
			// Only missing images are loaded, so a later showNotify reuses them; the first failure
			// skips every remaining load and is only printed.
			if (back==null)  back = Image.createImage("/background1.png");
			if (base==null)  base = Image.createImage("/ground.png");
			if (tree==null)  tree = Image.createImage("/layer1.png");
			
			if (bord==null)  bord = Image.createImage("/bord.png");
			if(instruction==null) instruction = Image.createImage("/instruction.png");
			if(aboutus==null) aboutus = Image.createImage("/about_us.png");
			
			// Index 0 stays empty; 1 is the normal back icon and 2 is the pressed one.
			backicon=new Image[3];
			for(int i=1;i<3;i++)
			{
				backicon[i] = Image.createImage("/Back_b"+i+".png");
			}			

		}catch(Exception e){System.out.println("error in create Image of welcome");}
	}
	
	/**
	 * Called from the welcome screen's showNotify so the collector can reclaim these bitmaps.
	 */
	public void nullImage()
 	{
		back=null;
		base=null;
		tree=null;
		
		bord=null;
		aboutus=null;
		instruction=null;
		
		backicon=new Image[3];
		for(int i=1;i<3;i++)
		{
			backicon[i] = null;
		}
			
		System.gc();
 	}

	public void run()
	{
		while(Thread.currentThread() == wait )
		{
			try
			{
				Thread.sleep(50);
				repaint();
			}
			catch(InterruptedException ie)
			{	}	
		}
	}
	
	public void pointerPressed(int x1, int y1){
		// The hit box matches the back icon drawn at the bottom-left, 2 px above the bottom edge;
		// with a 40 px tall icon, taps with y from 278 to 318 count.
		if(x1 >= 0 && x1 <= backicon[1].getWidth()&& y1 >= height-2-backicon[1].getHeight()&& y1 <= height-2 )
		{
			keyPressed(midlet.LSK);
		}
	}
	
	public void keyPressed(int keyCode) {
		if (keyCode == midlet.LSK) {
			// Extra presses are ignored while the exit count is already running.
			if(backFrames==0) backFrames=1;
		}
	}
	
			
	public void paint(Graphics g)
	{
		try
		{
			// once back is pressed, count a few frames to show the pressed icon before leaving
			if(backFrames>0)
				backFrames++;
			
			g.setColor(255,225,47);
			g.fillRect(0,0,width,height);
			
			if (back!=null) g.drawImage(back,width/2,height/2,Graphics.HCENTER|Graphics.VCENTER);
			g.drawImage(base,0,height-base.getHeight(),0);
			g.drawImage(tree,0,height-base.getHeight()-tree.getHeight(),0);
			
			g.drawImage(bord,width/2,height/2,Graphics.HCENTER|Graphics.VCENTER);
			if(midlet.welcome.select==1)
				g.drawImage(instruction,width/2,height/2,Graphics.HCENTER|Graphics.VCENTER);
			if(midlet.welcome.select==-1)
				g.drawImage(aboutus,width/2,height/2-25,Graphics.HCENTER|Graphics.VCENTER);
			g.drawImage(backicon[1], 0, height-2,Graphics.LEFT|Graphics.BOTTOM);
			if(backFrames>0)
				g.drawImage(backicon[2], 0, height-2,Graphics.LEFT|Graphics.BOTTOM);
			// Trace: a press sets 1, the next paint raises it to 2 and draws the pressed icon, and
			// the paint after that raises it to 3 and switches to the welcome screen, so the
			// pressed icon shows for about two frames.
			if(backFrames>2)
			{
				backFrames=0;
				midlet.ShowWindow(0);
			}
			
		}catch(Exception e){g.drawString("This is splash Screen",0,height/2,Graphics.TOP|Graphics.LEFT);}
		
	}
}
