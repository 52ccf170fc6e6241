/*
 * Opens the contacts screen from the main page as a user would and reads every row the list's
 * adapter binds. It checks the count and the first and last name with its number, which shows
 * names and numbers stay paired by index.
 */
package elnenix.ieee.ifest.ifest2016;

import static elnenix.ieee.ifest.ifest2016.Screens.mainPage;
import static elnenix.ieee.ifest.ifest2016.Screens.next;
import static elnenix.ieee.ifest.ifest2016.Screens.rows;
import static elnenix.ieee.ifest.ifest2016.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void contactsListTwelveNamesWithTheirNumbersAndBackReturnsToMainPage() {
        MainPage main = mainPage();
        tap(main, "Contacts");
        Contact contact = next(main, Contact.class);
        RecyclerView list = (RecyclerView) contact.findViewById(R.id.recyclerview);
        List<String> names = rows(list, R.id.name);
        List<String> numbers = rows(list, R.id.number);
        assertEquals(12, names.size());
        assertEquals("Ravi Kumar", names.get(0));
        assertEquals("+91 00000 00001", numbers.get(0));
        assertEquals("Meera Pillai", names.get(11));
        assertEquals("+91 00000 00012", numbers.get(11));

        // Back on Contact is expected to start MainPage anew rather than only close, which next
        // checks.
        contact.onBackPressed();
        next(contact, MainPage.class);
    }
}
