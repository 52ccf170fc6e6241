/*
 * Fixed settings for the remote service, an email account and the two fees. getURL builds the base
 * path from the host and the app name.
 */
package elnenix.ieee.ifest.ifest2016.Utils;

public class Constants {
	public static final String URL = "http://scalr.api.appbase.io";
    public static final String user = "YOUR_APPBASE_USER";
	public static final String password = "YOUR_APPBASE_PASSWORD";
	public static final String app = "iFest16";

	public static final String email = "events@mail.example";
	public static String emailPassword = "YOUR_EMAIL_PASSWORD";
	
	public static final int IEEEfee = 50;
	public static final int NonIEEEfee = 100;
	
	public static String getURL() {
		// The result ends with a slash, so callers append only the resource path.
		return URL + '/' + app + '/';
	}
}
