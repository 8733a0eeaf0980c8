/*
 * Opens a record store, creating it when absent, and writes or reads strings as UTF-8 records
 * through the store returned by open.
 */
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

// Record-store helpers; strings are kept as UTF-8 bytes
public class RS {
	public static RecordStore open(String name) throws Exception {
		return RecordStore.openRecordStore(name, true);
	}

	public static String get(RecordStore rs, int id) throws Exception {
		try {
			byte[] b = rs.getRecord(id);
			// A missing id or a null record reads as the empty string instead of failing.
			return b == null ? "" : new String(b, "UTF-8");
		} catch (InvalidRecordIDException e) {
			return "";
		}
	}

	public static int add(RecordStore rs, String s) throws Exception {
		byte[] b = s.getBytes("UTF-8");
		// The id returned is the one later passed to get and set.
		return rs.addRecord(b, 0, b.length);
	}

	public static void set(RecordStore rs, String s, int id) throws Exception {
		byte[] b = s.getBytes("UTF-8");
		rs.setRecord(id, b, 0, b.length);
	}

	public static void close(RecordStore rs) throws Exception {
		rs.closeRecordStore();
	}
}
