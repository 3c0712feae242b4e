/*
 * Tests the home screen against a names database copied fresh from the asset before each test. The
 * expected counts and names come from that asset: 10 girls with "Aisha" first, "Adam" first among
 * the boys, and no favourites at the start. The tests cover list choice by extra or forwarded
 * type, the favourite toggle through the database, and Back and restart behaviour.
 */
package com.sellerex.BabyName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.sellerex.PushNotification.BrowserActivity;
import com.sellerex.babynames.ExitPopup;
import com.sellerex.babynames.R;
import com.sellerex.utils.AdUtils;
import com.sellerex.utils.BabyNameSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class babynamesTest {
    private Context context;

    @Before
    public void copyDatabase() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The copy overwrites the previous file, so favourites set by an earlier test are gone.
        new babyNameSqlLiteDbHelper(context).CopyDataBaseFromAsset();
    }

    /**
     * The adapter's items are SortModel objects, whose toString is the name.
     */
    private static String shownName(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    @Test
    public void extraOneShowsTheGirlsNames() {
        babynames home = Robolectric.buildActivity(babynames.class,
                new Intent(context, babynames.class).putExtra("babynames", 1)).setup().get();
        ListView list = home.findViewById(R.id.listNames);
        // Ten girls in the asset, sorted by name, so "Aisha" is at position 0.
        assertEquals(10, list.getCount());
        assertEquals("Aisha", shownName(list, 0));
        assertEquals(BabyNameSetting.GirlSourceDateList.size(), list.getCount());
        assertEquals(home, babynames.fa);
    }

    @Test
    public void forwardedTypesPickTheListOrOpenTheLink() {
        babynames home = Robolectric.buildActivity(babynames.class,
                new Intent(context, babynames.class).putExtra("type", "3")).setup().get();
        // Type "3" maps to index 2, the favourites list, which is empty in a fresh copy.
        assertEquals(0, ((ListView) home.findViewById(R.id.listNames)).getCount());

        home = Robolectric.buildActivity(babynames.class, new Intent(context, babynames.class)
                .putExtra("type", "5").putExtra("link", "https://example.org")).setup().get();
        // Type "5" starts BrowserActivity with the link under the empty-string key.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org", browser.getStringExtra(""));
    }

    @Test
    public void tappingANameMarksAndUnmarksItAsFavourite() {
        // With no extras the boys list, index 0, is shown.
        babynames home = Robolectric.buildActivity(babynames.class).setup().get();
        ListView list = home.findViewById(R.id.listNames);
        assertEquals("Adam", shownName(list, 0));
        // Calls onItemClick, which writes favourite 1 and rebuilds the list, so the check comes
        // from the reloaded flag.
        list.performItemClick(null, 0, 0);
        assertTrue(list.isItemChecked(0));

        home.findViewById(R.id.btnFavourites).performClick();
        assertEquals(1, list.getCount());
        assertEquals("Adam", shownName(list, 0));
        // Unmarking inside the favourites list removes the only row.
        list.performItemClick(null, 0, 0);
        assertEquals(0, list.getCount());
        assertTrue(BabyNameSetting.FavouriteSourceDateList.isEmpty());

        home.findViewById(R.id.btnBoys).performClick();
        // The boys list is rebuilt from the database, where Adam's flag is now 0.
        assertFalse(list.isItemChecked(0));
    }

    @Test
    public void backOpensExitPopupAndComingBackShowsTheDaysFirstAd() {
        // Cleared so this test reads the preferences AdUtils sets up during the run.
        AdUtils.Preference = null;
        int[] closed = {0};
        AdUtils.setOnAdCloseListener(() -> closed[0]++);
        ActivityController<babynames> controller = Robolectric.buildActivity(babynames.class).setup();
        // The ad is delivered through the main looper, so it exists only after the idle below.
        AdUtils.loadAdvertisment(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().onBackPressed();
        Intent exit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ExitPopup.class.getName(), exit.getComponent().getClassName());

        // restart() calls onRestart, which asks for the interstitial.
        controller.pause().stop().restart();
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), AdUtils.Preference.getInt("adToday", 0));
        // One close means the ad was shown and dismissed exactly once.
        assertEquals(1, closed[0]);
    }
}
