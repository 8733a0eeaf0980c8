import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public class M extends Canvas implements Runnable {
	public static Random RNG;

	public static int[] IC;

	// Off-screen buffer, its graphics and the canvas instance are set up by FW
	public static Image I;
	public static Graphics G;
	public static M T;

	public void paint(Graphics g) {
		g.drawImage(I, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void run() {
		try {
			R();
		} catch (Exception e) {
		}
	}

	public static int KC;
	public static int KP;

	public void keyPressed(int keyCode) {
		KC = keyCode;
		KP = keyCode;
	}

	public void keyReleased(int keyCode) {
		KP = 0;
	}

	public static Image logo;

	public static void showlogo() throws Exception {
		G.setColor(255, 255, 255);
		G.fillRect(0, 0, I.getWidth(), I.getHeight());
		logo = Image.createImage("/logo.gif");
		G.drawImage(logo, (I.getWidth() - logo.getWidth())/2, (I.getHeight() - logo.getHeight())/2, Graphics.TOP | Graphics.LEFT );
		T.repaint();
		T.serviceRepaints();
		Thread.sleep(3000);
		auth();
	}

	public static String userlogin,userpass;
	public static RecordStore rs;
	public static int userformlogin;
	public static int userformpass;
	public static int filelogin,filepass;
	public static int userformsave;
	public static int da,net;

	public static void auth() throws Exception {
		rs = RS.open("rms");
		userlogin = RS.get(rs,1);
		userpass = RS.get(rs,2);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
		userformlogin = FS.append("Ваш ID (номер регистрации)", userlogin, 20, TextField.ANY);
		userformpass = FS.append("Пароль", userpass, 35, TextField.ANY);
		userformsave = FS.append("Сохранить данные?", Choice.EXCLUSIVE);
		da = FS.choice(userformsave, "Да");
		net = FS.choice(userformsave, "Нет");
		go = new Command("ВОЙТИ", Command.OK, 1);
		exit = new Command("Выход", Command.EXIT, 1);
		FW.CD.addCommand(go);
		FW.CD.addCommand(exit);
		// Wait until the user picks a command
		do {
			Thread.sleep(100);
			clickback = FW.LC;
			FW.LC = null;
		} while (clickback == null);
		if (clickback == exit) {
			FW.fw.destroyApp(true);
			Thread.currentThread().join();
			Thread.sleep(1000);
		} else {
			formlogin = FS.text(userformlogin);
			formpass = FS.text(userformpass);
			if (FS.selected(userformsave) == da) {
				// Add new records if nothing is stored yet, otherwise overwrite records 1 and 2
				if (rs.getNumRecords() == 0) {
					filelogin = RS.add(rs, formlogin);
					filepass = RS.add(rs, formpass);
				} else {
					RS.set(rs, formlogin, 1);
					RS.set(rs, formpass, 2);
				}
			}
			RS.close(rs);
			FW.F.delete(userformsave);
			FW.F.delete(userformpass);
			FW.F.delete(userformlogin);
			FW.CD.removeCommand(go);
			FW.CD.removeCommand(exit);
			if (Lib_m2.platform_request("https://portal.example/login.php?id="+urlEncode(formlogin)+"&p="+urlEncode(formpass)) == -1) {
				auth();
			}
		}
	}

	// Escapes, as UTF-8, characters that would break the query string
	private static String urlEncode(String value) throws Exception {
		byte[] b = value.getBytes("UTF-8");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			char c = (char) (b[i] & 0xFF);
			if (c <= ' ' || c > '~' || "&#%+=?".indexOf(c) >= 0) {
				sb.append('%');
				sb.append("0123456789ABCDEF".charAt(c >> 4));
				sb.append("0123456789ABCDEF".charAt(c & 0xF));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static void R() throws Exception {
		RNG = new Random();
		IC = new int[25];
		KC = 0;
		KP = 0;
		logo = Image.createImage(1, 1);
		userformlogin = 0;
		userformpass = 0;
		filelogin = 0;
		filepass = 0;
		userformsave = 0;
		da = 0;
		net = 0;
		userlogin = new String();
		userpass = new String();
		formlogin = new String();
		formpass = new String();
		exit = new Command(new String(), Command.SCREEN, 1);
		go = new Command(new String(), Command.SCREEN, 1);
		clickback = new Command(new String(), Command.SCREEN, 1);
		showlogo();
		FW.fw.destroyApp(true);
	}

	public static String formlogin;
	public static String formpass;
	public static Command go;
	public static Command exit;
	public static Command clickback;

}
