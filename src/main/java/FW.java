/*
 * The MIDlet sets up shared static state: a form that sends its commands here, the canvas M.T, and
 * an off-screen image M.I the size of the canvas with its Graphics M.G. It then shows the canvas
 * and runs it on its own thread. A picked command is only stored in LC.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener {
	public static FW fw;
	public static Form F;
	public static Displayable CD;
	// Last command picked, polled by M
	public static Command LC;

	public void startApp() {
		// A repeat startApp on the same instance, as on resume, returns early so nothing is
		// created twice.
		if (fw == this) {
			return;
		}
		fw = this;
		F = new Form("");
		F.setCommandListener(this);
		M.T = new M();
		M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
		M.G = M.I.getGraphics();
		Display.getDisplay(this).setCurrent(M.T);
		new Thread(M.T).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d) {
		LC = c;
	}
}
