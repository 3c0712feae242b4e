/*
 * Keeps one interstitial ad, the preferences and the close listeners in static fields shared by
 * the whole process. loadAdvertisment requests an ad; when it is dismissed, the close listener is
 * called and a new ad is loaded. showNormalInterstitial decides whether an ad is due from a day
 * marker and a counter kept in preferences. It shows the ad only when one is both due and loaded,
 * and otherwise starts a load if none is held. The preferences are created lazily on first use.
 */
package com.sellerex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellerex.babynames.R;

import java.util.Calendar;

public class AdUtils {
    public static Context con;
    /**
     * Name of the preferences file that holds the day marker and the skip counter.
     */
    public static final String SettingsBooks = "ISLAMCALPRO";
    public static SharedPreferences Preference;
    public static SharedPreferences.Editor editor;
    public static AdRequest adRequest;
    public static InterstitialAd mNormalInterstitialAd;
    public static InterstitialAd mExitInterstitialAd;
    public static OnAdCloseListener onAdCloseListener;
    public static  OnAdCloseListener1 onAdCloseListener1;
    /**
     * Length of the show cycle. showNormalInterstitial sets it to 7 on every call.
     */
    static int InterestialAdCounter;
    static String interstitialAdId;
    private static Activity activity;

    static String InterstitialAdFlag;
    public static void createPref(Context context) {
        con = context;
        Preference = con.getSharedPreferences(SettingsBooks,
                Context.MODE_PRIVATE);
        editor = Preference.edit();
    }

    /**
     * A null context does nothing. The ad unit id comes from a string resource, and the context is
     * kept in con for the reload after dismissal.
     */
    public static void loadAdvertisment(Context context) {
        if (context != null) {
            con = context;

            adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(con, context.getString(R.string.Admob_interestial_ad_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd AdmobInterestialAd) {
                            super.onAdLoaded(AdmobInterestialAd);
                            mNormalInterstitialAd = AdmobInterestialAd;

                            mNormalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    if (onAdCloseListener != null)
                                        onAdCloseListener.onAdClosed();
                                    // Reloading right after dismissal means an ad is usually ready
                                    // for the next due call.
                                    loadAdvertisment(con);
                                    Log.d("TAG", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mNormalInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Clearing the reference makes the next showNormalInterstitial call
                            // start a new load.
                            mNormalInterstitialAd = null;
                        }
                    });
        }

    }

    public static OnAdCloseListener getOnAdCloseListener() {
        return onAdCloseListener;
    }

    public static OnAdCloseListener1 getOnAdCloseListener1() {
        return onAdCloseListener1;
    }
    public interface OnAdCloseListener {
        void onAdClosed();
    }
    public interface OnAdCloseListener1 {
        void onAdClosed1();
    }
    /**
     * There is one static slot, so setting a listener replaces the one before it. It is called
     * once for each dismissed ad.
     */
    public static void setOnAdCloseListener(OnAdCloseListener onAdCloseListener) {
        AdUtils.onAdCloseListener = onAdCloseListener;
    }
    public static void setOnAdCloseListener1(OnAdCloseListener1 onAdCloseListener1) {
        AdUtils.onAdCloseListener1 = onAdCloseListener1;
    }

    public static boolean showNormalInterstitial(Context context) {
        boolean isAdDisplayed = false;
        // If the context is not an Activity, the activity kept from an earlier call is used to
        // show the ad.
        if (context instanceof Activity) activity = (Activity) context;
        try {
            // These fixed assignments make the check below pass on every call and fix the cycle at
            // 7.
            AdUtils.interstitialAdId = "Yes";
            AdUtils.InterstitialAdFlag = "Yes";
            AdUtils.InterestialAdCounter = 7;
        } catch (Exception ignored) {}
        if (AdUtils.interstitialAdId != null
                && AdUtils.InterstitialAdFlag.equals("Yes")) {
            if (Preference == null) {
                AdUtils.createPref(context);
            }
            boolean isAdDue = false;
            // The skip counter starts at 1 when nothing is stored.
            int AdCount = AdUtils.Preference.getInt("NormalAdvFlag", 1);
            Calendar cal = Calendar.getInstance();
            int today = Preference.getInt("adToday", 0);
            // The first call on a new day of the year stores that day and makes an ad due without
            // touching the counter.
            if (today != cal.get(Calendar.DAY_OF_YEAR) ) {
                AdUtils.editor.putInt("adToday", cal.get(Calendar.DAY_OF_YEAR));
                AdUtils.editor.commit();
                isAdDue = true;
            }
            // Besides the first ad of the day, an ad is shown every InterestialAdCounter calls
            if (!isAdDue) {
                // Example: after the day's first ad, counts 1 to 6 are each logged and raised by
                // one. At 7 the counter resets to 1 and the ad is due, so every seventh later call
                // is due.
                if (AdCount == AdUtils.InterestialAdCounter) {
                    AdUtils.editor.putInt("NormalAdvFlag", 1);
                    isAdDue = true;
                    AdUtils.editor.commit();
                } else {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", AdUtils.class.
                            getSimpleName());
                    mFirebaseAnalytics.logEvent("AND_BackHomeNoAd_" + AdCount, bundle);
                    AdUtils.editor.putInt("NormalAdvFlag", AdCount + 1);
                    AdUtils.editor.commit();
                }
            }
            // If an ad is due but none is loaded, that turn is used up because the counter has
            // already reset. Only a new load starts.
            if (mNormalInterstitialAd != null && isAdDue) {
                mNormalInterstitialAd.show(activity);
                isAdDisplayed = true;
            } else if(mNormalInterstitialAd == null) {
                AdUtils.loadAdvertisment(context);
            }

            AdUtils.editor.commit();
        }
        // True only when show was called on a loaded ad.
        return isAdDisplayed;
    }


}
