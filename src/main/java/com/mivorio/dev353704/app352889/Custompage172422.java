/*
 * Shows one WebView page as a SherlockActivity screen. onCreate styles the action bar, configures
 * the WebView's settings and clients, then picks what to load: an intent extra first, then saved
 * state, then a string resource. Lifecycle callbacks forward to PageLifecycleHelper and pause or
 * resume both the WebView and cookie syncing. The back key steps through WebView history before it
 * leaves the screen. The refresh menu item doubles as a progress indicator, and startProgress and
 * stopProgress only take effect once onCreateOptionsMenu has stored that item.
 */
package com.mivorio.dev353704.app352889;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage172422 extends SherlockActivity {

	/**
	 * Static, so one resolver is shared by every instance of this activity.
	 */
	private static ThemeResolver themeResolver = new ThemeResolver();
	WebView webView;
	/**
	 * -1 means not yet chosen. onCreate fills it from ActionBarHelper only in that case, and
	 * onStart reuses the value.
	 */
	int actionBarTheme = -1;
	private int spareIndex = -1;
	boolean enabledFlag = true;
	/**
	 * Read only while the options menu is built; if true then, the refresh item starts out showing
	 * progress.
	 */
	boolean showProgress = false;
	/**
	 * onCreate checks this once while configuring the WebView, so it has to be set before onCreate
	 * runs.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives four WebView settings together in onCreate: built-in zoom controls, zoom support,
	 * overview mode and wide viewport.
	 */
	private boolean zoomControlsEnabled = true;	
	/**
	 * Null until onCreateOptionsMenu looks up the refresh item, so startProgress and stopProgress
	 * do nothing before that.
	 */
	private MenuItem refreshItem;	
	
	protected final void startProgress() {
		if (refreshItem != null) {
			// Replaces the refresh button with the indeterminate progress layout; stopProgress
			// undoes this by clearing the action view.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void stopProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}	

    @Override
	public void onBackPressed() {
    	// Runs before the superclass call, which by default finishes the activity.
    	PageLifecycleHelper.onBackPressed(this);
    	super.onBackPressed();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage172422);
		
        if (actionBarTheme == -1) {
            actionBarTheme = ActionBarHelper.getThemeId(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.applyStyle(actionBar, false, themeResolver.resolve(this, "classic"));
        	ActionBarHelper.applyTheme(actionBar, actionBarTheme);
        }		

		// Creates the cookie sync singleton that onPause and onResume later fetch with
		// getInstance, so it must happen before either runs.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);		
		webView.setWebChromeClient(new Custompage172422ChromeClient (this));		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage172422WebViewClient (this));		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);		
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");		
		webView.getSettings().setDomStorageEnabled(true);
		// True from API 8 on; older releases leave the plugin setting untouched.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}   
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
		
					
		webView.setDownloadListener(new Custompage172422DownloadListener (this));	
		
		String pageToLoad = "";
		Intent launchIntent = getIntent();
		if (launchIntent != null) {
			pageToLoad = launchIntent.getStringExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE");
		}
		// The extra wins over saved state, so a recreated activity whose intent still carries it
		// reloads the asset page instead of restoring history. A null or empty extra falls
		// through.
		if (pageToLoad != null && !pageToLoad.equals("")) {
			String baseUrl = "file:///android_asset/Custompage172422";
	        String url = baseUrl + pageToLoad;
	        webView.loadUrl(url);    			
		} else if (savedInstanceState != null) {
        	// Restores the history that onSaveInstanceState wrote into this same bundle.
        	webView.restoreState(savedInstanceState);			
		} else {
			// Fresh start with no extra: the start URL comes from a string resource.
			webView.loadUrl(getString(R.string.Custompage172422_webview_content));
		}
		
		PageLifecycleHelper.setupLayout(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
        StartupHelper.init(this);			
	}
	
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        	case 0:
        		dialog = AboutDialogs.createAboutDialog(this);
        		break;
        	default:
        		dialog = super.onCreateDialog(id);
        		break;            		
        }
        return dialog;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		// Both menus inflate into one menu, so the refresh item sits alongside the default items.
		menuInflater.inflate(R.menu.default_options_menu, menu);
		
		// findItem returns null when no refresh item exists, and the progress methods then stay
		// no-ops.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress) {
			startProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		PageLifecycleHelper.onDestroy(this);		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled=false;
		
		// While the WebView has history, back is consumed here and goes back one page. Only with
		// no history does the key reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled=true;
		} else {
			handled=super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		
		switch (item.getItemId()) {
			case R.id.refresh: {
				if (webView!=null) {
					webView.reload();
				}
				handled = true;
				break;
			}			
		    default:
		    	// ActionBarHelper gets the first chance at every other item; the superclass sees
		    	// only those it declines.
		    	if (!ActionBarHelper.handleMenuItem(this, item)) {
		    		handled = super.onOptionsItemSelected(item);
		    	} else {
		    		handled = true;
		    	}
		}
		return handled;
	}

	@Override
	protected void onPause() {
    	PageLifecycleHelper.pauseSession();
    	PageLifecycleHelper.onPause(this);		
		super.onPause();
        // The WebView is paused after the helper and superclass calls, and cookie syncing stops
        // last.
        callWebViewMethod("onPause");		
	    CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
    protected void onResume() {  
       	super.onResume();

	    // Steps run in roughly the reverse order of onPause: superclass first, then the WebView,
	    // cookie sync and finally the helper.
	    callWebViewMethod("onResume");  
	    CookieSyncManager.getInstance().startSync();
	    PageLifecycleHelper.onResume(this);		
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores WebView history in the same bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycleHelper.onStart(this);
		ActionBarHelper.updateTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		PageLifecycleHelper.stopSession();
	}
	
    // Invokes a no-argument WebView method by name; missing or failing methods are ignored.
    private void callWebViewMethod(final String methodName) {
        if (webView != null) {
            Method wvMethod;
            try {
                // getMethod finds only public, parameterless methods, inherited ones included.
                wvMethod = WebView.class.getMethod(methodName);           
            } catch (NoSuchMethodException e) {
                return;
            }

            try {
                wvMethod.invoke(webView);
            } catch (IllegalAccessException | InvocationTargetException ex) {
            }                     
        }
    }	
}
