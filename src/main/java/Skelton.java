/*
 * Acts as the MIDlet that owns the display, the three screens, the sound players and the key codes
 * the screens compare against. Until VservManager.startMainApp is true, startApp and destroyApp
 * each build a configuration table one time and pass it to a new VservManager. After that flag is
 * set, startApp and pauseApp call the empty startMainApp and pauseMainApp. constructorMainApp
 * creates the screens and shows the welcome screen, and ShowWindow then moves between screens.
 * playSound and stopSound manage one MIDI player per sound id.
 */
import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Skelton extends MIDlet
{
	
	public Display display;
	public GameCanvas game;
	WelcomeCanvas welcome;
	HelpInfoCanvas helpinfo;
	LevelLock levelLock;
	Player background,cong,selection,collide,levelClear;
	
	/**
	 * Raw key codes; the canvases compare keyCode against LSK directly, without a game-action
	 * mapping.
	 */
	int up,down,left,right,fire,RSK,LSK;
	 
	/**
	 * 0 is the welcome screen, 1 the help/about screen and 2 the game, which is started before it
	 * is shown; any other id does nothing.
	 */
	public void ShowWindow(int ScreenID)
	{
		switch(ScreenID)
		{
			case 0:
				display.setCurrent(welcome);
				break;
			
			case 1:	
				display.setCurrent(helpinfo);
				break;

			case 2:
				game.startGame();
				display.setCurrent(game);
				break;
		}
	}
	
	public void constructorMainApp()
	{
		up=-1;
		down=-2;
		left=-3;
		right=-4;
		LSK=-6;
		RSK=-7;
		fire=-5;
		// Each screen's showNotify calls methods on the other screens, so all three must exist
		// before ShowWindow(0).
		display = Display.getDisplay(this);
		game=new GameCanvas(this);
		welcome = new WelcomeCanvas(this);
		helpinfo = new HelpInfoCanvas(this);
		
		levelLock = new LevelLock(this);
  		ShowWindow(0);  
	}
	
		
   protected void startMainApp()
   {}
    
	protected void pauseMainApp()
	{}
    
	/**
	 * The static flag makes every call after the first return at once; the first call stores this
	 * MIDlet and builds the end-time configuration table.
	 */
	protected void destroyApp (boolean forcedExit)
	{ 	
		vservMidlet = this;
		if (isEndInstanceRunning == true) { return; }
		isEndInstanceRunning  = true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure","false");
		configHashTable.put("zoneId","YOUR_ZONE_ID");
		configHashTable.put("viewMandatory","true");
		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition","0");
		configHashTable.put("staticAdTemplate","staticAd_end.txt");
		configHashTable.put("showAds","true");	    
		new VservManager(vservMidlet,configHashTable).showAtEnd();
	}

	public void playSound(int i)
	{
		try
		{
			// When the game's sound flag is off, no player is created or stopped.
			if(game.soundonflag)
			{
				switch(i){
								
					case 1:
																		
						stopSound(2);stopSound(3);
						stopSound(4);stopSound(5);
						// A player is created only when its field is null. One that has finished
						// stays non-null, so its sound plays again only after stopSound clears it.
						if (background == null) {
							background = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/background.mid")), "audio/midi");									
							// A loop count of -1 repeats the background music until it is stopped.
							background.setLoopCount(-1);
		    			    background.start();
			    		}
					break;
					case 2:
						stopSound(1);stopSound(4);
						stopSound(5);
				    	if (cong == null) {
							cong = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/congratulation.mid")), "audio/midi");									
			    			cong.start();
				    	}
					break;
					case 3:
						// Selection stops only players 1 and 4, so a congratulation or level-clear
						// sound keeps playing under it.
						stopSound(1);stopSound(4);				
						if (selection == null) {
							selection = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/selection.mid")), "audio/midi");																											
			    			selection.start();
				    	}
						break;
					case 4:
						stopSound(1);stopSound(2);stopSound(3);
						stopSound(5);				
						if (collide == null) {
							collide = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/collide.mid")), "audio/midi");																											
							collide.start();
				    	}
						break;
					case 5:
						stopSound(1);stopSound(2);stopSound(4);			
						if (levelClear == null) {
							levelClear = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/levelclear.mid")), "audio/midi");																											
							levelClear.start();
				    	}
						break;
				}
				
			}
			
		}catch(Exception e){System.out.println("eeeeee-----"+ e);}
	}
	
	/**
	 * Stops, closes and nulls one player so the next playSound with that id creates a new one.
	 * Null players and unknown ids do nothing, and exceptions are discarded.
	 */
	public void stopSound(int i)
	{
		try{
			switch(i)
			{
				case 1:
					if (background != null) {
						System.out.println("come in well to stop bg sound");		
						background.stop();
						background.close();
						background=null;
						System.gc();
					}
					break;
				case 2:
					if (cong != null) {
						System.out.println("come in well to stop cong sound");		
						cong.stop();
						cong.close();
						cong=null;
						System.gc();
					}
					break;
				case 3:
					if (selection != null) {
						System.out.println("come in well to stop selection sound");		
						selection.stop();
						selection.close();
						selection=null;
						System.gc();
					}
					break;
				case 4:
					if (collide != null) {
						System.out.println("come in well to stop collide sound");		
						collide.stop();
						collide.close();
						collide=null;
						System.gc();
					}
					break;
				case 5:
					if (levelClear != null) {
						System.out.println("come in well to stop levelClear sound");		
						levelClear.stop();
						levelClear.close();
						levelClear=null;
						System.gc();
					}
					break;
			}
			
		}catch(Exception e){}
	}
			
	protected void pauseApp()
	{	
		// Pause is ignored until the start sequence has set the flag.
		if (!VservManager.startMainApp)
		{
		   return;
		}
		pauseMainApp();
	
	}

	/**
	 * Guards that keep each configuration table from being built twice.
	 */
	static boolean isStartInstanceRunning = false,isEndInstanceRunning = false;
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	
	protected void startApp()
	{
		if(VservManager.startMainApp)
		{
			startMainApp();
			return;
		}
	    if (isStartInstanceRunning == true) { return; }
	    isStartInstanceRunning  = true;
	    configHashTable = new Hashtable();
	    configHashTable.put("staticAdOnlyOnFailure","false");
	    configHashTable.put("staticAdTemplate","staticAd_start.txt");
	    configHashTable.put("zoneId","YOUR_ZONE_ID");
	    configHashTable.put("viewMandatory","true");
	    configHashTable.put("staticAdPosition","0");
	    configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
	    configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
	    configHashTable.put("showAds","true");
		    
	    new VservManager(this, configHashTable).showAtStart();
	    
	}
}
