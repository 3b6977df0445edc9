/*
 * Places AdMob banners into layouts, often after a random delay, and manages one shared
 * interstitial plus one-off interstitials. Also adds StartApp banners, a splash screen and a
 * native ad. The shared interstitial depends on two static fields: interstitial1 holds the ad, and
 * showIntAd records that a show was requested before the ad had loaded. Call
 * interstitialAds(Activity) early to create and preload it; interstitialAdsShow1 shows it at once
 * if it is ready, or else sets the flag so that the listener shows it on load. onAdOpened clears
 * the flag.
 */
package com.torvalio.utils;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rey.material.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;
import java.util.Random;

public class UtilsAds {
	private static final String LOG_TAG = "ads";
	// Constants
	public static String banner1 = "YOUR_BANNER_AD_UNIT_ID_1";
	public static String banner2 = "YOUR_BANNER_AD_UNIT_ID_2";

	public static final String INTERSTITIAL_1 = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * One interstitial shared by every caller, bound to the application context, so it outlives
	 * the Activity that first created it.
	 */
	static InterstitialAd interstitial1;

	/**
	 * Set by interstitialAdsShow1 and cleared by onAdOpened, so that one show request is honoured
	 * at most once per opening.
	 */
	static boolean showIntAd = false;
	/**
	 * The first banner is posted 100 ms after the call, and the second after 9950 to 11949 ms,
	 * since nextInt(2000) gives 0 to 1999.
	 */
	public static void bannerAds(final Activity activity, final LinearLayout layout, final LinearLayout layout2, LinearLayout layout3){
		Random rand = new Random();
		layout.postDelayed(new Runnable() {
			@Override
			public void run() {
				bannerAds(activity, layout, banner1);
			}
		},100);
		layout.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(layout2 != null)
				bannerAds(activity, layout2, banner2);
			}
		},rand.nextInt(2000) + 9950);
	}
	/**
	 * The delay is 100 to 20099 ms and is posted on the given view; a null layout at run time
	 * skips the banner.
	 */
	public static void bannerAds(final Activity activity,View view,final LinearLayout layout,final String id){
		Random rand = new Random();
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(layout != null)
				bannerAds(activity, layout, id);
			}
		},rand.nextInt(20000) + 100);
	}
	// Call Method to Display Banner 
	public static void bannerAds(Activity activity, LinearLayout linearLayAd, String AD_banner_UNIT_ID){
		// The device's ANDROID_ID and the emulator are registered as test devices, so requests
		// from them are marked as test requests.
		String deviceid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		final AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_banner_UNIT_ID);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.d(LOG_TAG, "onAdClosed");

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = "onAdFailedToLoad: " + getErrorReason(errorCode);
				Log.d(LOG_TAG, message);

			}

			@Override
			public void onAdLeftApplication() {
				Log.d(LOG_TAG, "onAdLeftApplication");

			}

			@Override
			public void onAdOpened() {
				Log.d(LOG_TAG, "onAdOpened");
			}

			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}
		});
		// The view is attached before loading, so it shows the banner as soon as the load
		// completes.
		linearLayAd.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(deviceid)
		.build();
		adView.loadAd(adRequest);

	}
	// return Reason of error(banner ad) 
	private static String getErrorReason(int errorCode) {
		// Codes not listed below leave an empty reason, which is still logged and returned.
		String errorReason = "";
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		Log.e(LOG_TAG, "banner : "+errorReason);
		return errorReason;
	}
	
	public static void interstitialAds(Activity activity){
		 
		// On the first call, the ad is built on the application context and fully set up; later
		// calls only request a new ad when none is loaded, which keeps an already loaded ad.
		if(interstitial1 == null){
			interstitial1 = new InterstitialAd(activity.getApplicationContext());
			interstitialAds(interstitial1, activity, INTERSTITIAL_1);	
		} else {
			if(!interstitial1.isLoaded()){
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial1.loadAd(adRequest);	
			}
		}
	}
	public static void interstitialAdsShow1(){
		// The flag is set before the check, so if the ad is not yet loaded, the listener shows it
		// when the load finishes; if interstitial1 is still null, the flag stays set until the ad
		// is created and loaded.
		showIntAd = true;
		if(interstitial1 != null){
			if(interstitial1.isLoaded()){
				interstitial1.show();
			} else {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial1.loadAd(adRequest);
			}
		}
	}
	// Call Method to Display Interstitial 
	public static void interstitialAds(final InterstitialAd interstitial, final Activity activity, String AD_interstitial_UNIT_ID){
		interstitial.setAdUnitId(AD_interstitial_UNIT_ID);
		interstitial.setAdListener(new AdListener() {
			/**
			 * Called when an ad is loaded (but not necessarily displayed yet)
			 */
			public void onAdLoaded() {
				// Loading alone does not display the ad; it shows only if a show was requested
				// while it was loading.
				if(showIntAd){
					interstitial.show();
				}
			}

			/**
			 * Called when an ad is opened (i.e. displayed)
			 */
			public void onAdOpened() {
				super.onAdOpened();
				// Clearing the flag on open keeps a later background reload from showing the ad
				// again without a new request.
				showIntAd = false;
			}

			/**
             * Called when an ad request failed; logs the error code and requests a new ad.
             */

			public void onAdFailedToLoad(int errorCode) {
				Log.e(LOG_TAG, "interstial ad fail : "+errorCode);
				// Each failure starts a new request at once, with no delay or retry count.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
		// The ad is preloaded here, so interstitialAdsShow1 can often show it without waiting.
		if(!interstitial.isLoaded()){
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	}
	// Call Method to Display Interstitial 
	public static void interstitialAds(Activity activity, String AD_interstitial_UNIT_ID ){
				
		// A separate interstitial tied to this Activity; it is not stored, and it shows as soon as
		// it loads.
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(AD_interstitial_UNIT_ID);
		interstitial.setAdListener(new AdListener() {
			/**
			 * Called when an ad is loaded (but not necessarily displayed yet)
			 */
			public void onAdLoaded() {
				interstitial.show();
			}

			/**
             * Called when an ad request failed; logs the error code and requests a new ad.
             */

			public void onAdFailedToLoad(int errorCode) {
				Log.e(LOG_TAG, "interstial ad fail : "+errorCode);
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		interstitial.loadAd(adRequest);	
	}
	
	
	//startapp sdk
	
	public static void startAppBannerAdsStartApp(Activity activity, LinearLayout layout){
		// The StartApp banner is created on the Activity and added directly to the layout.
		Banner startAppBanner = new Banner(activity);
		layout.addView(startAppBanner);
	}
	
	public static void startAppSplashAds(Activity activity){
		StartAppAd.showSplash(activity, new Bundle(),
			    new SplashConfig()
			        .setLogo(R.drawable.ic_launcher)
			        .setAppName("YOUR_STARTAPP_APP_ID")
			        );
	}
	  /**
	   * Being a non-static inner class, an instance needs an enclosing UtilsAds object to
	   * construct.
	   */
	  public class AdEventListenerStart implements AdEventListener {
		  Activity activity;
          private NativeAdDetails nativeAd = null;
              private ImageView imgFreeApp = null;
              private TextView txtFreeApp = null;
              private StartAppAd startAppAd;
              private StartAppNativeAd startAppNativeAd;

          public AdEventListenerStart(Activity activity, ImageView img, TextView tv) {

              this.activity = activity;
              startAppAd = new StartAppAd(activity);
              startAppNativeAd = new StartAppNativeAd(activity);
              // The request for one 150x150 native ad, with its bitmap downloaded, starts in the
              // constructor with this object as listener; the views are stored after the request
              // starts, and onReceiveAd checks them for null before use.
              startAppNativeAd.loadAd(new NativeAdPreferences()
                  .setAdsNumber(1)   // Load only 1 native ad
                  .setAutoBitmapDownload(true)    // Retrieve Images object, and not just URL
                  .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150),    // 150X150 Image Size
                  this);
          imgFreeApp = img;
              txtFreeApp = tv;
          }

              /**
               * Method called when an Ad is loaded and ready to be shown
               */
              @Override
              public void onReceiveAd(Ad ad) {
                  // Get all loaded Ads
                  ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
                  // Since we loaded only one Ad, in the nativeAdsList there is only one object
                  if (nativeAdsList.size() > 0){
                      // Only the first ad is used; with an empty list, nativeAd keeps any earlier
                      // value.
                      nativeAd = nativeAdsList.get(0);
                  }

                  // Make sure there is an Ad to display
                  if (nativeAd != null) {
                      // Report the ad impression
                  nativeAd.sendImpression(activity);
                      // The views are enabled and filled only when both are present; the
                      // impression is reported either way.
                      if (imgFreeApp != null && txtFreeApp != null) {
                          imgFreeApp.setEnabled(true);
                          txtFreeApp.setEnabled(true);
                          imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                          txtFreeApp.setText(nativeAd.getTitle());
                      }
                  }
              }
              /**
               * Method called when an Ad fails to load
               */
              @Override
              public void onFailedToReceiveAd(Ad ad) {
                  // On failure, only the text view is updated, and the image view is left as it
                  // was.
                  if (txtFreeApp != null) { txtFreeApp.setText("Error while loading Native Ad"); }
              }
          }
}
