public class Lib_m2 {
	// 1 when the MIDlet must exit first, 0 when not, -1 when the phone can't take the URL
	public static int platform_request(String url) {
		try {
			return FW.fw.platformRequest(url) ? 1 : 0;
		} catch (Exception e) {
			return -1;
		}
	}
}
