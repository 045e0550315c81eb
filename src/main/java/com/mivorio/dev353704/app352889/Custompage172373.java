/*
 * Shows one web page in an activity with an action bar. onCreate themes the bar, gives the WebView
 * this page's own chrome, page and download clients, and loads either a packaged asset named by
 * the launching intent, a saved history, or a default URL from resources. The lifecycle callbacks
 * keep the WebView, cookie syncing and the PageLifecycleHelper and ActionBarHelper calls in step
 * with the activity. The back key walks the WebView's history first, and the refresh item reloads
 * the page or can be swapped for a progress view.
 */
package com.mivorio.dev353704.app352889;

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

public class Custompage172373 extends SherlockActivity {

    /**
     * Static, so one resolver is shared by every instance of this activity; onCreate asks it for
     * the "classic" style.
     */
    private static ThemeResolver themeProvider = new ThemeResolver();
    /**
     * -1 means no theme chosen yet; onCreate fills it from ActionBarHelper.getThemeId and onStart
     * reapplies it.
     */
    int themeIndex = -1;

    private int lastIndex = -1;

	WebView webView;

	boolean autoSyncEnabled = true;
	/**
	 * Read when the menu is built: if true, the refresh item starts out as the progress view.
	 */
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so startProgress and stopProgress check it first.
	 */
	private MenuItem refreshItem;

	/**
	 * Invokes a no-argument method of the webView by name via reflection.
	 * @param methodName The name of the method to call. i.e. "onPause", "onResume" etc.
	 */
	private void invokeWebViewMethod(String methodName) {
		// getMethod finds only public methods, so where the method is not public the lookup throws
		// and the call is skipped.
		if (webView != null) {
			try {
				Method webViewMethod = WebView.class.getMethod(methodName);
				webViewMethod.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
				// Ignored; the activity still works without this call.
			}
		}
	}
	
	/**
	 * Before the menu exists this does nothing; stopProgress clears the action view to bring the
	 * plain item back.
	 */
	protected final void startProgress() {
		if (refreshItem != null) {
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
        // The helper runs before super, which by default finishes the activity.
        PageLifecycleHelper.onBackPressed(this);

        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.custompage172373);

        // Apply theme
        if (themeIndex == -1) {
            themeIndex = ActionBarHelper.getThemeId(this);
        }
        
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.applyStyle(actionBar, false, themeProvider.resolve(this, "classic"));
            ActionBarHelper.applyTheme(actionBar, themeIndex);
        }       
        
        // Must come before onPause and onResume call CookieSyncManager.getInstance, which fails if
        // no instance was created.
        CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage172373ChromeClient(this));
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Custompage172373WebViewClient(this));
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Database files go under the app's private data folder for this package name.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// PluginState and its setter exist only on releases after ECLAIR_MR1, so older devices
		// skip the call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Custompage172373DownloadListener(this));
		
		String htmlAsset = "";
		
		Intent intent = getIntent();
		if (intent != null) {
			htmlAsset = intent.getStringExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE");
		}
		
		// A missing or empty extra falls back to the saved history or, on a fresh start, to the
		// default URL resource.
		if (htmlAsset == null || htmlAsset.equals("")) {
			if (savedInstanceState != null) {
				// When an extra is present this saved state is ignored and the asset is loaded
				// fresh.
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage172373_webview_content));
			}
		} else {
			htmlAsset = "file:///android_asset/Custompage172373" + htmlAsset;
			webView.loadUrl(htmlAsset);
		}
		
        PageLifecycleHelper.setupLayout(this, 
        		(LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE );


        StartupHelper.init(this);
    }
    
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// Id 0 builds the about dialog; any other id goes to the superclass.
		case 0:
			dialog = AboutDialogs.createAboutDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);
		
		// Both menus are inflated first, so the refresh item is found whichever one defines it.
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
        // Only when the WebView has no history left does the key reach super, which leads to
        // onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }	
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
			// Refresh counts as handled even when there is no WebView to reload.
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				break;
	    	default:
	    		// false is returned only when neither ActionBarHelper nor the superclass handles
	    		// the item.
	    		if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
	    			return false;
	    		}
	    		break;
	    }
	    
	    return true;
    }


	@Override
	protected void onPause() {
        // Helper calls come before super.onPause; the WebView and cookie sync pause after it, and
        // onResume runs the reverse order.
        PageLifecycleHelper.pauseSession();
        PageLifecycleHelper.onPause(this);
        super.onPause();

        // WebView.onPause is looked up by name; a missing method is ignored
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync(); 
	}

	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}


	@Override
	protected void onResume() {
		super.onResume();

        // WebView.onResume is looked up by name; a missing method is ignored
        invokeWebViewMethod("onResume");	
        CookieSyncManager.getInstance().startSync();
		
        PageLifecycleHelper.onResume(this);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}


	@Override
	protected void onStart() {
		super.onStart();
		// Apply theme.
		PageLifecycleHelper.onStart(this);
		// Reapplies the stored theme each time the activity becomes visible, not only at creation.
		ActionBarHelper.updateTheme(getSupportActionBar(), themeIndex);
	}


	@Override
	protected void onStop() {
		super.onStop();
		
		PageLifecycleHelper.stopSession();
	}	
	
}
