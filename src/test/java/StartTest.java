/*
 * Checks start-up: the off-screen image is grey at the centre and white at the top-left corner.
 * The form then shows the ID and password fields and the save choice, with their labels, size
 * limits and default. Exit ends the MIDlet and hands off no URL.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class StartTest {
	@Test
	public void showsLogoOnWhiteThenLoginFormThatExitEnds() throws Exception {
		Phone.start();
		int w = M.I.getWidth(), h = M.I.getHeight(), rgb[] = new int[w * h];
		M.I.getRGB(rgb, 0, w, 0, 0, w, h);
		// The pixel index is row times width plus column, and masking with 0xFFFFFF drops the
		// alpha byte.
		assertEquals(0x808080, rgb[h / 2 * w + w / 2] & 0xFFFFFF);
		assertEquals(0xFFFFFF, rgb[0] & 0xFFFFFF);
		assertSame(FW.F, Display.getDisplay(FW.fw).getCurrent());
		TextField id = (TextField) FW.F.get(0), pass = (TextField) FW.F.get(1);
		assertEquals("Ваш ID (номер регистрации) 20", id.getLabel() + " " + id.getMaxSize());
		assertEquals("Пароль 35", pass.getLabel() + " " + pass.getMaxSize());
		ChoiceGroup save = (ChoiceGroup) FW.F.get(2);
		// Index 0, the first choice, is selected by default.
		assertEquals("Сохранить данные? Да Нет 0", save.getLabel() + " " + save.getString(0) + " "
				+ save.getString(1) + " " + save.getSelectedIndex());
		assertEquals("ВОЙТИ Выход", M.go.getLabel() + " " + M.exit.getLabel());
		FW.fw.commandAction(M.exit, FW.F);
		Phone.ended();
		assertTrue(Phone.urls.isEmpty());
	}
}
