/*
 * Drives the login form in the emulator while a proxy around the MicroEmulator makes the first
 * three platformRequest calls throw ConnectionNotFoundException. After each refusal the form is
 * expected to show the stored values again. The fourth try is let through, and the URL it hands
 * off is captured by Phone.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

public class LoginTest {
	/**
	 * The proxy counts this down, so only three calls are refused.
	 */
	static int refusals = 3;

	static void login(String id, String pass, int save) {
		((TextField) FW.F.get(M.userformlogin)).setString(id);
		((TextField) FW.F.get(M.userformpass)).setString(pass);
		((ChoiceGroup) FW.F.get(M.userformsave)).setSelectedIndex(save, true);
		// Acts as if M.go were picked; FW only stores it in LC.
		FW.fw.commandAction(M.go, FW.F);
	}

	// The phone refuses the hand-off: the form shows again, read from the record store
	static void refused(String id, String pass, int save, String shown) throws Exception {
		Command exit = M.exit;
		login(id, pass, save);
		// M.exit holds a new object once the form is shown again, which marks the retry as done.
		Phone.until(() -> M.exit != exit);
		assertEquals(shown, FS.text(M.userformlogin) + " " + FS.text(M.userformpass));
	}

	@Test
	public void savesOverwritesOrKeepsTheLoginAndHandsTheEscapedUrlOnceThePhoneTakesIt() throws Exception {
		Phone.start();
		MicroEmulator phone = MIDletBridge.getMicroEmulator();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
			if (method.getName().equals("platformRequest") && refusals-- > 0) throw new ConnectionNotFoundException();
			return method.invoke(phone, args);
		}));
		refused("ид", "", M.da, "ид ");
		refused("id2", "p2", M.da, "id2 p2");
		// M.net is chosen, so the typed values are not kept and the form still shows the earlier
		// pair.
		refused("id 7&x", "p=ss%", M.net, "id2 p2");
		login("id 7&x", "p=ss%", M.net);
		Phone.ended();
		Phone.until(() -> !Phone.urls.isEmpty());
		// Space, ampersand, equals and percent come out as %20, %26, %3D and %25.
		assertEquals("https://portal.example/login.php?id=id%207%26x&p=p%3Dss%25", Phone.urls.get(0));
		assertEquals(0, FW.F.size());
	}
}
