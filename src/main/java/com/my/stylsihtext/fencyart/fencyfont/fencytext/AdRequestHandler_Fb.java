/*
 * Loads interstitial ads from Facebook Audience Network, with an AdMob interstitial as fallback,
 * and shows whichever is ready. requestIntrestial_handler must run before showInterstitial: it
 * builds the displayAd runnable and starts the Facebook load, while showInterstitial only posts
 * that runnable to the main thread. The AdMob ad exists only when the two-argument constructor was
 * used.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class AdRequestHandler_Fb{

	private Runnable displayAd;
	private Handler mHandler;
	Context ctx;
	private com.facebook.ads.InterstitialAd interstitialAd;
	String banerid;
	com.google.android.gms.ads.InterstitialAd admob_int ;
	final Activity activity;

	public AdRequestHandler_Fb(Context c,Activity act) {
		this.ctx = c;
		this.activity = act;
		// The AdMob load starts here at construction with the admob_interstial unit id; nothing in
		// this class reloads it after it is shown.
		admob_int = new com.google.android.gms.ads.InterstitialAd(activity);
		admob_int.setAdUnitId(ctx.getResources().getString(
				R.string.admob_interstial));
		AdRequest adRequest = new AdRequest.Builder().build();
		admob_int.loadAd(adRequest);
	}
	public AdRequestHandler_Fb(Activity act) {
		// Leaves admob_int and ctx null, so the AdMob fallback at show time never fires for this
		// instance.
		this.activity = act;
	}
	
	
	public void loadrequestIntrestial(Context ctx) {
		// Each call replaces interstitialAd with a new object and starts a fresh load. The earlier
		// ad object is destroyed first.
		if (this.interstitialAd != null)
			this.interstitialAd.destroy();
		this.interstitialAd = new InterstitialAd(activity, ctx.getResources()
				.getString(R.string.fb_interstial));
		// Set listeners for the Interstitial Ad
		this.interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

				Log.e("display","Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {

				Log.e("error","Interstitial ad failed to load: "
						+ adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.e("load","Interstitial ad is loaded and ready to be displayed!");
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});

		this.interstitialAd.loadAd();
	}

	public void showInterstitial() {
		// A new main-looper Handler is made on each call, and displayAd stays null unless
		// requestIntrestial_handler ran first.
		this.mHandler = new Handler(Looper.getMainLooper());
		this.mHandler.postDelayed(this.displayAd, 1);
	}

	public void requestIntrestial_handler(final Context ctx) {

		// Shows the Facebook ad if loaded, otherwise falls back to AdMob
		this.displayAd = new Runnable() {

			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// interstitialAd is set by loadrequestIntrestial, which
						// requestIntrestial_handler calls right after building this runnable, so
						// it is non-null here; if neither ad is loaded, nothing is shown.
						if (interstitialAd.isAdLoaded()) {
							interstitialAd.show();
						} else
							if (admob_int != null && admob_int.isLoaded()) {
								admob_int.show();
							}
					}
					
				});
				
			}
		};
		loadrequestIntrestial(ctx);
	}

}
