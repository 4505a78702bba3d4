/*
 * Hosts the game. On creation it runs the first-launch restore in Main and builds a full-screen
 * layout of the game canvas, a scrolling overlay for text fields and an ad footer. It also starts
 * the game midlet and in-app billing, and records whether the network is reachable. Text fields
 * are added and removed on the UI thread through a handler: update and removeEditText set the
 * static action code and current field, and updateGUIState carries them out. Interstitial ads run
 * in two flows: one on request through mHandler, with a callback when it ends, and one loaded at
 * start that is either shown or replaced by restarting the activity.
 */
package com.melsarix.ninjakid;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import inappPurchase.AndroidInappBilling;

import lib.IAction;
import lib.MySound;
import lib.Out;
import lib.TCanvas;
import lib.mSystem;
import lib.mVector;
import lib.myEditText;

import lib2.TField;

import main.GameMidlet;

import ru.lenovo.banner_2;

public class MainActivity extends Activity
{
	/**
	 * Message code handled by mHandler; it triggers initInterstitial on the main looper.
	 */
	private final int ACTION_ADMOB_IS_LOADED = 10;
	
	/**
	 * Points at the newest activity, set in onCreate; onDestroy compares against it to decide
	 * whether to end the process.
	 */
	public static MainActivity instance;
	
	public static AssetManager asset;
	public static GameMidlet gmidlet;

	public static Vibrator vibrator;
	public static Boolean isInternetPresent = false;
	
	/**
	 * Pending edit-field request read by updateGUIState: 0 none, 1 add currentEditText, 2 remove
	 * it.
	 */
	public static int action = 0;//lock for Thread	
	private Handler handler;
	private Handler mHandler;
	
	public static RelativeLayout mainView;
	public static ScrollView scrollView;
	public static RelativeLayout subview;
	
	
	public static myEditText currentEditText;
	public static mVector allField = new mVector();

	Utility utility;
	
	public MainActivity() {
		// Created while the activity is constructed on the main thread, so this handler is bound
		// to the main looper and updateGUIState runs there, whichever thread sends the message.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// UiThread,update the GUI State
				updateGUIState();
			};

		};
	}
	
	public static int nextID = 0;
	/**
	 * Pre-increments, so the first ID handed out is 1; IDs are unique only within the process,
	 * since the counter is static and never reset.
	 */
	public static int getID() {
		nextID++;
		return nextID;
	}
	

	private static AdView mAdView;
	public static void refreshAD() {
	}

	ConnectionDetector connectionDetector;
	AdRequest adRe;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		banner_2.lenovo(this); 
		
		Out.printLine("onCreate");
		super.onCreate(savedInstanceState);
		
		// Runs before requestWindowFeature, which must still come before setContentView; setView
		// calls setContentView.
		Main.onCreate(this);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		asset = getAssets();
		instance = this;

		// initGame runs before setView reads GameMidlet.gameCanvas.
		gmidlet = new GameMidlet();
		gmidlet.initGame(this);

		// Create and set our view
		setView( GameMidlet.gameCanvas );
		
		TCanvas.activity = this;

		// Turns off the keyguard through the deprecated KeyguardLock API, which is why onCreate
		// suppresses deprecation warnings.
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Activity.KEYGUARD_SERVICE);
		KeyguardLock keyLock = keyguardManager.newKeyguardLock("keyguard");
		keyLock.disableKeyguard();

		// A billing setup failure is printed and the activity carries on without it.
		try {
			AndroidInappBilling.instance().initService(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Checked once here; nothing in this class refreshes the static flag later.
        isInternetPresent = connectionDetector.isConnectingToInternet();
		
		// Bound explicitly to the main looper, so showInterstitial may be called from any thread
		// and the ad is still built on the UI thread.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case ACTION_ADMOB_IS_LOADED:
					initInterstitial();
				default:
					break;
				}
			}
		};

	}

	private void setBodyText() {
	    TextView tv = findViewById(R.id.bodytext);
	    String str = "";
	    for(int i = 1; i < 16; i++) {
	    	str += "Line " + i + "<br/>" + "<br/>";
	    } 	
	    tv.setText(Html.fromHtml(str));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// utility is created in setView during onCreate; each configuration change rebuilds the
		// footer banner for the new screen height.
		utility.displaySmartBannerAdsForOrientationChange();
	}
	
	
	public static void displaySmartBannerAdsForOrientationChange() {

		
	}

	public void setView(TCanvas c){
		// Layer order: the canvas, then the scroll overlay that holds edit fields over it, then
		// the footer. setContentView must come before new Utility, which looks the footer up by
		// ID.
		mainView = new RelativeLayout(this);
		mainView.addView(c);
		
		scrollView = new ScrollView(this);
		subview = new RelativeLayout(this);
		scrollView.addView(subview);
		
		mainView.addView(scrollView);
		// The banner's footer, which Utility fills on an orientation change
		mainView.addView(getLayoutInflater().inflate(R.layout.footer, mainView, false));
		
		setContentView(mainView);
		utility = new Utility(this);

        mainView.setFocusable(true);
        mainView.setFocusableInTouchMode(true);

        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);

        subview.setFocusable(true);
        subview.setFocusableInTouchMode(true);

        // Keys go to the focused view, so the canvas takes the focus: left alone, no view holds it
        // or mainView (a focusable group takes it before its children) does
        c.requestFocus();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		Out.printLine("onDestroy");
		AndroidInappBilling.instance().stopService(this);
		// The field list is static, so it is cleared here and a restarted activity begins with
		// none registered.
		allField.removeAllElements();
		super.onDestroy();
		if (mAdView != null) {
			mAdView.destroy();
		}
		// After beginPlayingGame the new activity is the instance: the process stays for it
		if (instance == this) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		
		
	}

	@Override
	public void onResume() {
		super.onResume();

		TCanvas.bRun = true;
		Out.printLine("onResume");
		MySound.startCurMusic();

		if (mAdView != null) {
			mAdView.resume();
		}
		MySound.startCurMusic();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mAdView != null) {
			mAdView.pause();
		}
		Out.printLine("onPause");
		MySound.pauseCurMusic();
	}

	@Override
	public void onStop() {
		super.onStop();
		Out.printLine("onStop");
		MySound.pauseCurMusic();

	}

	public void run()
	{
	}

	/* check edittext field is touched? if no, and field visible, then disable it */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Acts only while a field is shown. A touch above the field's top edge, taken as
		// myEditText.y minus its height, hides and removes it: with y 600 and height 80, a touch
		// at y 500 removes the field and one at 560 keeps it. The event always goes on to super.
		if(myEditText.isVisible == true && currentEditText != null){ 
			for (int i = 0; i < allField.size(); i++) {
				TField ed = (TField) allField.elementAt(i);
				if(ed.ID == currentEditText.ID){ //touch field is current field
					if(ev.getY() >= (myEditText.y - myEditText.height)) { // touch is on the field ---> do nothing
						
					} else { // touch not on the field ---> remove it
						myEditText.isVisible = false;
						instance.removeEditText();
					}
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    // Menu and back are always consumed here, so back never reaches super and never closes the
	    // activity; it only hides a visible field.
	    if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
	    	if (myEditText.isVisible == true){
	    		myEditText.isVisible = false;
	    		instance.removeEditText();
	    	}

	    	return true;
	    	
	     } 

	    return super.onKeyDown(keyCode, event);
	}	
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,	final Intent data) 	{
	    // Only request code 1002 is passed to billing; every result still goes to super
	    // afterwards.
	    switch (requestCode) {
	    case 1002:
	    	AndroidInappBilling.instance().notifyPurchase(resultCode, data);
	    	break;
	    }

	    super.onActivityResult(requestCode, resultCode, data);
	}	
	
	public void beginPlayingGame() {
	    // Starts a fresh MainActivity and finishes this one; the new onCreate runs Main.onCreate
	    // and the whole game setup again, and points instance at itself.
	    Intent launchIntent = new Intent(this, MainActivity.class);
	    startActivity(launchIntent);
	    finish();
	}	
	
	
	
	/**
	 * Records the request and field, then posts from a short-lived thread; the handler carries out
	 * the change on the main thread in updateGUIState, where type 1 attaches the field.
	 */
	public void update(int type, myEditText ed)	{
		action = type;
		currentEditText = ed;
		Thread t = new Thread() {
			@Override
			public void run() {
				// Wake up UiThread
				Looper.prepare();
				handler.sendEmptyMessage(0);
			}
		};
		t.start();
	}

	/** Remove current EditText */
	public void removeEditText() {
		// Without a current field there is nothing to remove. Otherwise it queues action 2, which
		// updateGUIState turns into removing the view and clearing currentEditText.
		if (currentEditText == null) {
			return;
		}
		action = 2;// Remove
		Thread t = new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				handler.sendEmptyMessage(0);				
			}
		};
		t.start();
	}	

	/** Update the GUI */
	public void updateGUIState() {
		final int EDITOR_BUSY = 1;// busy
		final int EDITOR_READY = 2;// Ready to remove
		final int NO_REQUEST = 0;// free

		// Only 1 and 2 are acted on; any other value falls through the switch and stays in action.
		if (action == NO_REQUEST) {
			return;
		}
		switch (action) {
		case EDITOR_BUSY:
			subview.addView(currentEditText);
			// Back to Idle status
			action = NO_REQUEST;
			currentEditText.requestFocus(); 
			currentEditText.setFocusable(true); 
			currentEditText.setFocusableInTouchMode(true);
			InputMethodManager imm = (InputMethodManager) instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.showSoftInput(currentEditText, 0); 
			break;
		case EDITOR_READY:
			subview.removeView(currentEditText);
			// Back to Idle status
			action = NO_REQUEST;
			currentEditText = null;
			break;
		}
	}

	/** Action */
	public static IAction actionIDClosed;

	/** Adver Full */
	InterstitialAd mInterstitialAd;

	/**
	 * Builds a new interstitial on each call and shows it as soon as it loads. Closing it, a load
	 * failure or leaving the app each run actionIDClosed, so the caller's action runs whatever
	 * happens to the ad.
	 */
	public void initInterstitial() {
		Out.printLine("initInterstitial");
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
    			actionIDClosed.perform();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
    			actionIDClosed.perform();
			}
			
			@Override
			public void onAdLeftApplication() {
    			actionIDClosed.perform();
			}
			
	        @Override
	        public void onAdLoaded() {
	        	if(mInterstitialAd.isLoaded()) mInterstitialAd.show();
	        	
	        }
		});
	}

	public void showInterstitial(IAction action) {
		Out.printLine("showInterstitial");
		// Stored before posting, so the listener built in initInterstitial has an action to call.
		actionIDClosed = action;
    	mHandler.obtainMessage(ACTION_ADMOB_IS_LOADED, null).sendToTarget();
	}
	

	/** inter at start */
	public void initAdFull()  {
		Out.printLine("initAdFull");
		mInterstitialAd = new InterstitialAd(MainActivity.this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// Loading starts at once, and the listener loads another ad after each close, so show
		// finds one ready when loading has finished.
		requestNewInterstitial();
	}

	/**for inter at start */
	public void show()  {
		// With no loaded ad, the game restarts through beginPlayingGame instead of waiting.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			beginPlayingGame();
		}
	}	

	/**object show Inter at start */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			  	.build();
		mInterstitialAd.loadAd(adRequest);	
		Out.printLine("requestNewInterstitial: " + mInterstitialAd.isLoaded());
	}	
	
	/** Show Ad at start */
	public void showAdFull() {
		try {
			// Does nothing if no ad has loaded. An exception, such as mInterstitialAd still being
			// null before initAdFull, is printed and swallowed.
			if (mInterstitialAd.isLoaded()) {
			  	mInterstitialAd.show();
			} 
		} catch (Exception e) {
			mSystem.out("loiiiiiiiiiiiiiiiii");
			e.printStackTrace();
		}
	}

	/** Close app */
	public void destroy() {
		// Calls the lifecycle method directly: billing stops, fields are cleared and, if this is
		// the current instance, the process ends.
		onDestroy();
	}


}
