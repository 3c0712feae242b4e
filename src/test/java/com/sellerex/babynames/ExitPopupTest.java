/*
 * Opens babynames and then ExitPopup, using a freshly copied database so that the home screen can
 * load its lists. Yes must set the title in the static Dosis typeface, start the launcher's home
 * screen, and finish both the popup and the home screen. No must only finish the popup, starting
 * nothing and leaving home running.
 */
package com.sellerex.babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sellerex.BabyName.babyNameSqlLiteDbHelper;
import com.sellerex.BabyName.babynames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitPopupTest {
    private babynames home;
    private ExitPopup popup;

    @Before
    public void openPopupOverHome() throws Exception {
        // babynames queries the database in onCreate, so the copy must come first.
        new babyNameSqlLiteDbHelper(RuntimeEnvironment.getApplication()).CopyDataBaseFromAsset();
        // Home is built first, so the tests can then check whether Yes or No finishes it.
        home = Robolectric.buildActivity(babynames.class).setup().get();
        popup = Robolectric.buildActivity(ExitPopup.class).setup().get();
    }

    @Test
    public void yesGoesHomeAndFinishesPopupAndHomeScreen() {
        TextView title = popup.findViewById(R.id.txtTitle);
        // Creating the popup must have set the static typeface that the title uses.
        assertNotNull(ExitPopup.tfDosisExtraBold);
        assertEquals(ExitPopup.tfDosisExtraBold, title.getTypeface());

        popup.findViewById(R.id.btnYes).performClick();
        Intent launcher = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(popup.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void noOnlyClosesThePopup() {
        popup.findViewById(R.id.btnNo).performClick();
        assertTrue(popup.isFinishing());
        // Null means no activity was started.
        assertNull(shadowOf(popup).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
