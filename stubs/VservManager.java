// Stand-in for the Vserv ad SDK's VservManager: it shows no ad and reads nothing from the table,
// it only hands over to the game at the start and ends the MIDlet at the end, as the SDK does.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager
{
	static boolean startMainApp = false;

	MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	// the start ad is done: start the game
	public void showAtStart()
	{
		startMainApp = true;
		((Skelton) midlet).constructorMainApp();
		((Skelton) midlet).startMainApp();
	}

	// the end ad is done: end the MIDlet
	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
