/*
 * Drives the log-in screen against a stub backend that each test starts and stops, so server state
 * lasts for one test only. Each case opens Login from the main page, types an ID and password,
 * taps the button and waits for either a started screen or a snackbar. It then checks which one
 * appeared.
 */
package elnenix.ieee.ifest.ifest2016;

import static elnenix.ieee.ifest.ifest2016.Screens.mainPage;
import static elnenix.ieee.ifest.ifest2016.Screens.next;
import static elnenix.ieee.ifest.ifest2016.Screens.snackbar;
import static elnenix.ieee.ifest.ifest2016.Screens.tap;
import static elnenix.ieee.ifest.ifest2016.Screens.texts;
import static elnenix.ieee.ifest.ifest2016.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import elnenix.ieee.ifest.ifest2016.Utils.AppController;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer servers;

    @Before
    public void startServers() throws Exception {
        servers = new StubServer();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    /**
     * Every call opens a fresh MainPage and a fresh Login, so one test can log in several times
     * from a clean screen.
     */
    private static Login login() {
        MainPage main = mainPage();
        tap(main, "Log in");
        return next(main, Login.class);
    }

    /** Types the ID and password, taps Log in and waits for the answer: its message, or null for the next screen. */
    private static String logIn(Login login, String id, String password) throws Exception {
        ((EditText) login.findViewById(R.id.regId)).setText(id);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Either outcome ends the wait. The started activity is only peeked, so next can still
        // take it afterwards.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || snackbar(login) != null);
        return snackbar(login);
    }

    @Test
    public void theRightPasswordOpensRegisterWithTheParticipant() throws Exception {
        Login login = login();
        assertNull(logIn(login, "IF16001", "quiz2016"));
        Register register = next(login, Register.class);
        assertTrue(texts(register).containsAll(Arrays.asList("Asha Menon", "Government Engineering College",
                "+91 00000 20001", "asha@mail.example")));
    }

    @Test
    public void theAnswerWaitsForTheRegistrationCheckHoweverLongItTakes() throws Exception {
        Login login = login();
        ((EditText) login.findViewById(R.id.regId)).setText("IF16001");
        ((EditText) login.findViewById(R.id.password)).setText("quiz2016");
        // With the queue stopped the request stays unsent while two seconds of main-looper time
        // pass, as a slow answer would. Login must neither give up nor show a message in that
        // time.
        AppController.getInstance().getRequestQueue().stop(); // the check is slow to answer
        login.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Restarting lets the held request go out. The test passes only if the next screen opens
        // and no snackbar appeared.
        AppController.getInstance().getRequestQueue().start();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || snackbar(login) != null);
        assertNull(snackbar(login));
        next(login, Register.class);
    }

    @Test
    public void afterRegisteringLoginSaysTheIdHasRegisteredAlready() throws Exception {
        Login login = login();
        assertNull(logIn(login, "IF16002", "robots!"));
        Register register = next(login, Register.class);
        // Registering changes the stub server's state, which the second log-in with the same ID
        // then reports.
        tap(register, "Register for Events");
        waitFor(() -> snackbar(register) != null);
        assertEquals("You are registered for Events!", snackbar(register));

        assertEquals("You have already registered for Events!", logIn(login(), "IF16002", "robots!"));
    }

    @Test
    public void loginSaysWhatIsWrongAndBackReturnsToMainPage() throws Exception {
        assertEquals("Wrong Password", logIn(login(), "IF16003", "wrong"));
        // An ID of a single space is expected to count as no ID at all.
        assertEquals("Please Enter Your Registration ID", logIn(login(), " ", "c0decrack"));
        assertEquals("Please Enter Your Password", logIn(login(), "IF16003", ""));

        Login offline = login();
        // With no active network ConnectionDetector returns false, so the offline message is
        // expected.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("No Internet Connection", logIn(offline, "IF16003", "c0decrack"));

        offline.onBackPressed();
        // getNextStartedActivity takes the intent that back started and checks that it is
        // MainPage.
        assertEquals(MainPage.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }
}
