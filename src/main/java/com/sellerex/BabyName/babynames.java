/*
 * Shows the home screen's name lists from the copied database and toggles a name's favourite flag
 * when its row is tapped. onCreate wires the list and the three buttons, then picks the starting
 * list from the "babynames" extra or a forwarded "type". loadLists fills the three lists shared
 * through BabyNameSetting, and showList binds one of them to the ListView. A tap writes the
 * flipped flag, reloads all three lists and shows the current one again. Its index is kept in
 * list.
 */
package com.sellerex.BabyName;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sellerex.PushNotification.BrowserActivity;
import com.sellerex.PushNotification.moreApps;
import com.sellerex.babynames.ExitPopup;
import com.sellerex.babynames.R;
import com.sellerex.utils.AdUtils;
import com.sellerex.utils.BabyNameSetting;

import java.util.List;

/**
 * Home screen: list 0 boys, 1 girls, 2 favourites, from the copied names database. Tapping a name
 * marks or unmarks it as a favourite. The int extra "babynames" picks the list; a "type" forwarded
 * from a notification launch acts as the notification would, with its "link".
 */
public class babynames extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Set to this in every onCreate, so it holds the most recently created home screen.
     */
    public static Activity fa;
    babyNameSqlLiteDbHelper helper;
    ListView listNames;
    /**
     * Index of the list on screen: 0 boys, 1 girls, any other value favourites. onItemClick reuses
     * it to redraw the same list after a toggle.
     */
    int list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babynames);
        fa = this;
        helper = new babyNameSqlLiteDbHelper(this);
        listNames = findViewById(R.id.listNames);
        listNames.setOnItemClickListener(this);
        findViewById(R.id.btnBoys).setOnClickListener(this);
        findViewById(R.id.btnGirls).setOnClickListener(this);
        findViewById(R.id.btnFavourites).setOnClickListener(this);

        int shown = getIntent().getIntExtra("babynames", 0);
        // String.valueOf turns a missing extra into the text "null", which falls to default; a
        // null String in a switch would throw NullPointerException.
        String type = String.valueOf(getIntent().getStringExtra("type"));
        String link = getIntent().getStringExtra("link");
        switch (type) {
            case "1":
            case "2":
            case "3":
                // Types "1" to "3" map to lists 0 to 2 and override the "babynames" extra; for
                // example "3" gives 2, the favourites.
                shown = Integer.parseInt(type) - 1;
                break;
            case "4":
                // moreApps reads its link under the empty-string key. The home list is still built
                // below, behind the started screen.
                startActivity(new Intent(this, moreApps.class).putExtra("", link));
                break;
            case "5":
                startActivity(new Intent(this, BrowserActivity.class).putExtra("", link));
                break;
            default:
                break;
        }
        // The lists must be loaded before showList picks one of them.
        loadLists();
        showList(shown);
    }

    /**
     * Every call runs all three queries again, so the flags and the favourites list match the
     * latest database writes.
     */
    private void loadLists() {
        BabyNameSetting.BoySourceDateList = helper.getNames(0);
        BabyNameSetting.GirlSourceDateList = helper.getNames(1);
        BabyNameSetting.FavouriteSourceDateList = helper.getFavourites();
    }

    /** Shows one of the three lists, favourites checked. */
    private void showList(int shown) {
        list = shown;
        List<SortModel> names = shown == 0 ? BabyNameSetting.BoySourceDateList
                : shown == 1 ? BabyNameSetting.GirlSourceDateList : BabyNameSetting.FavouriteSourceDateList;
        // Each call makes a new adapter over the chosen list, so row positions equal list indices
        // in the loop below. Rows show toString, the name, with a check box.
        listNames.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < names.size(); i++) {
            listNames.setItemChecked(i, names.get(i).isFavourite());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBoys:
                showList(0);
                break;
            case R.id.btnGirls:
                showList(1);
                break;
            case R.id.btnFavourites:
                showList(2);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's SortModel carries the database id and the flag as of the last load. For
        // example, unmarked Adam gets favourite 1 written.
        SortModel name = (SortModel) parent.getItemAtPosition(position);
        helper.setFavourite(name.getId(), !name.isFavourite());
        // SortModel is immutable, so without the reload the next tap would write the same value
        // again.
        loadLists();
        // In the favourites list, unmarking a name removes its row.
        showList(list);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return after the screen was stopped; AdUtils decides whether an
        // interstitial actually shows.
        AdUtils.showNormalInterstitial(this);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so Back opens ExitPopup and leaves this screen running.
        startActivity(new Intent(this, ExitPopup.class));
    }
}
