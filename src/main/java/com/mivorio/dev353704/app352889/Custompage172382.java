/*
 * Runs one WebView screen under an ActionBarSherlock action bar. onCreate applies the theme and
 * configures the WebView with its chrome, page and download handlers. It then loads one of three
 * things: a bundled asset page named by an intent extra, a previously saved WebView state, or the
 * default content string. The other overrides forward lifecycle events to PageLifecycleHelper,
 * pause and resume the WebView and cookie syncing, send the back key through the WebView's
 * history, and handle the refresh menu item. CookieSyncManager.createInstance in onCreate must run
 * before the getInstance calls in onPause and onResume.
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

public class Custompage172382 extends SherlockActivity {
	
	/**
	 * Static, so one resolver is shared by every instance of this activity; onCreate asks it for
	 * the "classic" style.
	 */
	private static ThemeResolver themeResolver = new ThemeResolver();
	/**
	 * -1 means no theme has been chosen yet; onCreate fills it from ActionBarHelper.getThemeId and
	 * onStart applies it again.
	 */
	int themeId = -1;
	private int pendingThemeId = -1;
	boolean autoLoad = true;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	
	    /**
	     * Calls a public no-argument WebView method by name through reflection. If the running
	     * platform's WebView lacks that method, the call does nothing instead of failing. Every
	     * reflection error is swallowed, including an exception thrown by the method itself, and a
	     * null webView is skipped.
	     */
	    private void invokeWebViewMethod(String name) {

        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
	}
	

	/**
	 * Set in onCreateOptionsMenu; it stays null until the menu exists, or if neither menu resource
	 * has a refresh item, which is why both progress methods check it.
	 */
	private MenuItem refreshItem;

	/**
	 * Replaces the refresh item's view with the indeterminate progress layout; hideProgress passes
	 * null to drop that view again.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
    WebView webView;
	/**
	 * This one flag drives all four zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled = true;

	
	
	@Override
	public void onBackPressed() {
		// The helper is told first, then the default handling finishes the activity.
		PageLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	

	/** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage172382);
        
		// The -1 check leaves any value already stored in themeId untouched.
		if (themeId == -1) {
			themeId = ActionBarHelper.getThemeId(this);
		}
		
		ActionBar bar = getSupportActionBar();
		// getSupportActionBar can return null, and then styling is skipped.
		if (bar != null) {
			ActionBarHelper.applyStyle(bar, false, themeResolver.resolve(this, "classic"));
			ActionBarHelper.applyTheme(bar, themeId);
		}
		
		
		// This must run before onPause and onResume call CookieSyncManager.getInstance, which
		// fails when no instance has been created.
		CookieSyncManager.createInstance(this);
		

        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage172382ChromeClient(this, (byte) 0));
         
        if (geolocationEnabled) {
	        webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Custompage172382WebViewClient(this, (byte) 0));
        
        
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setLightTouchEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			// Points the WebView's database storage at a directory under the app's own data
			// folder, built from the package name.
			webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
			webView.getSettings().setDomStorageEnabled(true);
		
		
		// ECLAIR_MR1 is API level 7, so plugins are switched on only from API level 8 upward,
		// where setPluginState exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		
		webView.setDownloadListener(new Custompage172382DownloadListener(this));
		
		
		
		
	// Fallback URL kept in a string resource; it is used only when no page is named and no saved
	// state exists.
	String defaultContent = getString(R.string.Custompage172382_webview_content);

	String urlSuffix = "";	
// getStringExtra returns null when the extra is absent, so urlSuffix may be null or empty here;
// both cases fall through to the later branches.
Intent intent = getIntent();
if (intent != null) {
	urlSuffix = intent.getStringExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE");
}

if (urlSuffix != null && !urlSuffix.equals("")) {
	String baseUrl = "file:///android_asset/Custompage172382";
	String url = baseUrl + urlSuffix;
	webView.loadUrl(url);
} else if (savedInstanceState != null) {
	// Restores the history that onSaveInstanceState wrote into this same bundle.
	webView.restoreState(savedInstanceState);
} else {
	webView.loadUrl(defaultContent);
}
        
        	    LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
	    PageLifecycleHelper.setupLayout(this, layout, LayoutMode.NONE);
	    StartupHelper.init(this);
        
        
    }


	    /**
	     * Dialog id 0 builds the about dialog; every other id goes to the superclass.
	     */
	    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		
		case 0:
			dialog = AboutDialogs.createAboutDialog(this);
			break;
			
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		
		return dialog;	
	}
	
	   /**
	    * Both menu resources go into the same menu, and the refresh item is looked up only after
	    * both are inflated. When showProgressOnMenu is set, the spinner shows at once.
	    */
	   @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) {
						showProgress();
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
        // If the WebView has history, back steps to the previous page and returning true consumes
        // the key. Otherwise the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so the refresh case reports the item as handled even when webView is null.
        boolean handled = true;
		
		switch (item.getItemId()) {
			
						case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
		break;
					
			default:
			// Other items go first to ActionBarHelper; only when it returns false does the
			// superclass decide the result.
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				handled = super.onOptionsItemSelected(item);
			}
		}
		
		return handled;
    }

        @Override
	protected void onPause() {
		// The helpers are told before super.onPause; the WebView is then paused and cookie syncing
		// stopped, the reverse of onResume.
		PageLifecycleHelper.pauseSession();
		PageLifecycleHelper.onPause(this);
		super.onPause();
		
			
	invokeWebViewMethod("onPause");
	CookieSyncManager.getInstance().stopSync();
	}
	
	    @Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

	}
    
    @Override
	protected void onResume() {
		// super runs first, then the WebView and cookie syncing resume, and the helper is told
		// last.
		super.onResume();
		
		
				invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		PageLifecycleHelper.onResume(this);
	}
    
    @Override
	protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			// Writes the WebView's history into the bundle that onCreate later passes to
			// restoreState.
			webView.saveState(outState);
	}
		
    	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycleHelper.onStart(this);
		// Applies the theme chosen in onCreate again each time the activity starts.
		ActionBarHelper.updateTheme(getSupportActionBar(), themeId);
	}
		
	@Override
	protected void onStop() {
		super.onStop();
		PageLifecycleHelper.stopSession();
	}
		

}
