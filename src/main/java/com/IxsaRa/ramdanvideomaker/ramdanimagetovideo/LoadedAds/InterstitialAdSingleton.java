package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo.LoadedAds;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad for the whole app: requested when the singleton is made, shown when
 * loaded, and then the next one is requested.
 */
public class InterstitialAdSingleton {

	private static InterstitialAdSingleton instance;
	private final InterstitialAd mInterstitialAd;

	private InterstitialAdSingleton(Context context) {
		mInterstitialAd = new InterstitialAd(context);
		requestNewInterstitial();
	}

	public static synchronized InterstitialAdSingleton getInstance(Context context) {
		if (instance == null) {
			instance = new InterstitialAdSingleton(context.getApplicationContext());
		}
		return instance;
	}

	public void showInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
