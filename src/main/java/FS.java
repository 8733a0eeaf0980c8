/*
 * Builds and reads the items of the shared form FW.F by index: both append helpers return the new
 * item's index, and the other helpers cast the item at that index back to its type.
 */
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

// Helpers for the items of FW.F
public class FS {
	public static int append(String label, String text, int maxSize, int constraints) {
		return FW.F.append(new TextField(label, text, maxSize, constraints));
	}

	public static int append(String label, int choiceType) {
		return FW.F.append(new ChoiceGroup(label, choiceType));
	}

	public static int choice(int item, String text) {
		// A null image makes a text-only choice, and the index returned is within the group.
		return ((ChoiceGroup) FW.F.get(item)).append(text, null);
	}

	public static String text(int item) {
		return ((TextField) FW.F.get(item)).getString();
	}

	public static int selected(int item) {
		return ((ChoiceGroup) FW.F.get(item)).getSelectedIndex();
	}
}
