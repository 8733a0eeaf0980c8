/*
 * Boots FW in a headless emulator with in-memory record stores and collects into urls the text
 * from "http" onward of each message shown. until polls a condition every 100 ms and fails after
 * about 10 seconds. ended waits until FW is no longer the current MIDlet.
 */
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

public class Phone {
	static final Vector<String> urls = new Vector<>();

	// Starts FW and waits for the login form
	static void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Message.addListener((level, title, text, e) -> urls.add(text.substring(text.indexOf("http"))));
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "FW"});
		// The login form counts as ready once M.exit exists with type EXIT.
		until(() -> M.exit != null && M.exit.getCommandType() == Command.EXIT);
	}

	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue(i < 100);
			Thread.sleep(100);
		}
	}

	static void ended() throws Exception {
		until(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
	}
}
