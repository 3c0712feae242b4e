/*
 * A process-wide singleton around one preferences file, with static helpers for reading and
 * writing strings and booleans. Static lists and index fields hold name data and list positions
 * shared between screens. isCopyBabyDB mirrors the saved flag only after loadNameSettingValue
 * runs.
 */
package com.sellerex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellerex.BabyName.SortModel;

import java.util.List;

public class BabyNameSetting {

    public static Boolean isCopyBabyDB = false;
    public static String strCopyBabyDB = "isCopyBabyDB";
    static BabyNameSetting instance = null;
    static Context NameSettingContext;
    public static SharedPreferences NameSettingPreferences;
    public static SharedPreferences.Editor NameSettingEditor;

    //Data
    public static List<SortModel> GirlSourceDateList;
    public static List<SortModel> BoySourceDateList;
    public static List<SortModel> FavouriteSourceDateList;
    //Data Index
    public static int boyindex = 0;
    public static int boyYpotion = 0;
    public static int girlindex = 0;
    public static int girlYpotion = 0;
    public static int favindex = 0;
    public static int favYpotion = 0;

    /**
     * The first caller's context is kept. Later calls ignore their argument. The static
     * getBabySetting needs this to have run first, or the preferences field is still null.
     */
    public static BabyNameSetting getInstance(Context context) {
        if (instance == null) {
            NameSettingContext = context;
            NameSettingPreferences = context.getSharedPreferences("IslamicProBabybame", Context.MODE_PRIVATE);
            NameSettingEditor = NameSettingPreferences.edit();
            instance = new BabyNameSetting();
        }
        return instance;
    }


    public static String getBabySetting(String key, String defaultrtn) {
        return NameSettingPreferences.getString(key, defaultrtn);
    }

    public void saveBabySetting(String key, String value) {
        NameSettingEditor.putString(key, value);
        // commit writes synchronously, so the value is on disk before the method returns.
        NameSettingEditor.commit();
    }

    public void saveBabySetting(String key, Boolean value) {
        NameSettingEditor.putBoolean(key, value);
        NameSettingEditor.commit();
    }

    public boolean getBabySetting(String key, boolean defaultrtn) {
        return NameSettingPreferences.getBoolean(key, defaultrtn);
    }

    public void loadNameSettingValue() {


        // The default is false, so a fresh install reports that the database has not been copied
        // yet.
        isCopyBabyDB = getBabySetting(strCopyBabyDB, false);
    }

}
