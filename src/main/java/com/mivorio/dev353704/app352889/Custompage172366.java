/*
 * Shows one WebView page in an action-bar activity with a refresh item and an about dialog.
 * onCreate styles the action bar and configures the WebView's clients, JavaScript, storage, zoom
 * and downloads. It then loads an asset path from the NAVIGATION_PAGE extra when that path stays
 * under /android_asset/, and otherwise the saved WebView state or the default URL resource.
 * Lifecycle callbacks forward to PageLifecycleHelper and pause or resume the WebView and cookie
 * syncing with the activity. onKeyDown and onSaveInstanceState use webView without a null check,
 * so they rely on onCreate having set it.
 */
package com.mivorio.dev353704.app352889;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import java.net.URI;
import java.net.URISyntaxException;

/**
 * WebView page.
 */
public class Custompage172366 extends SherlockActivity {
	/**
	 * Static, so one resolver serves every instance of this activity; onCreate asks it for the
	 * "classic" style.
	 */
	private static ThemeResolver actionBarStyler
			= new ThemeResolver();
	
	WebView webView;
	/**
	 * -1 means no theme chosen yet; onCreate then fetches one from ActionBarHelper, and onStart
	 * reapplies it each time the activity starts.
	 */
	int themeId = -1;

	private int actionBarThemeId = -1;
	boolean cacheEnabled = true;
	/**
	 * Lets onCreateOptionsMenu show the progress view once the refresh item exists, since
	 * showLoadingIndicator does nothing before then.
	 */
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
	/**
	 * One flag drives built-in zoom controls, zoom support, overview mode and wide viewport
	 * together.
	 */
	private boolean zoomControlsEnabled = true;
	private MenuItem refreshItem;

	/**
	 * Calls a public no-argument WebView method by name. A missing, inaccessible or throwing
	 * method is ignored, and nothing happens while webView is null.
	 */
	private void invokeWebViewMethod(String name) {
		if(webView != null) {
			try {
			    WebView.class.getMethod(name).invoke(webView);
			} catch(NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
			    // Ignored.
			}
		}
	}

	/**
	 * True only if the URL's path, after . and .. segments are resolved, still starts with
	 * /android_asset/. For example, /android_asset/Custompage172366/../../data/x normalizes to
	 * /data/x and gives false, while /android_asset/Custompage172366/a.html gives true. A null
	 * path or a URISyntaxException gives false.
	 */
	private static boolean isInsideAssets(String url) {
		String path = Uri.parse(url).getPath();
		if(path == null) {
			return false;
		}
		try {
			// Backslashes become slashes first, so normalize() also resolves ..\ segments.
			String normalized = new URI(null, null, path.replace('\\', '/'), null).normalize().getPath();
			return normalized != null && normalized.startsWith("/android_asset/");
		} catch(URISyntaxException ex) {
			return false;
		}
	}

	/**
	 * Puts the indeterminate progress layout in place of the refresh item's view;
	 * hideLoadingIndicator clears it again.
	 */
	protected final void showLoadingIndicator() {
		if(refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoadingIndicator() {
		if(refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		PageLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
        @Override
    	public void onCreate(Bundle savedInstanceState) {
        	super.onCreate(savedInstanceState);
        	setContentView(R.layout.custompage172366);
        
        	if(themeId == -1) {
            		themeId = ActionBarHelper.getThemeId(this);
        	}
        
        	final ActionBar actionBar = getSupportActionBar();
        	if(actionBar != null) {
            		ActionBarHelper.applyStyle(actionBar, false, actionBarStyler.resolve(this, "classic"));
            		ActionBarHelper.applyTheme(actionBar, themeId);
        	}

        	// Must run before onResume and onPause, which fetch the instance with getInstance().
        	CookieSyncManager.createInstance(this);

        	webView = (WebView) findViewById(R.id.webView1);
        	webView.setWebChromeClient(new Custompage172366ChromeClient(this, (byte) 0));

        	if(geolocationEnabled) {
            		webView.getSettings().setGeolocationEnabled(true);
        	}

        	webView.setWebViewClient(new Custompage172366WebViewClient(this, (byte) 0));

        	webView.getSettings().setJavaScriptEnabled(true);
        	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        	webView.getSettings().setLightTouchEnabled(true);
        
        	webView.getSettings().setDatabaseEnabled(true);
        	String databasePath = "/data/data/" + getPackageName() + "/databases/";
        	webView.getSettings().setDatabasePath(databasePath);
        
	        webView.getSettings().setDomStorageEnabled(true);

        	// setPluginState exists from API level 8, so older releases skip it.
        	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        	}

        	webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        	webView.getSettings().setSupportZoom(zoomControlsEnabled);
        	webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        	webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
        	webView.setDownloadListener(new Custompage172366DownloadListener(this));
        
        	String navigationPage = "";

        	Intent myIntent = getIntent();
        	if(myIntent != null) {
            		navigationPage = myIntent.getStringExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE");
        	}
        
        	// A missing or empty extra restores a saved WebView state or, on a first launch, loads
        	// the default URL. A non-empty extra takes precedence over any saved state.
        	if(navigationPage == null || navigationPage.equals("")) {
            		if(savedInstanceState != null) {
                		webView.restoreState(savedInstanceState);
            		} else {
                		webView.loadUrl(getString(R.string.Custompage172366_webview_content));
            		}		
        	} else {
            		String urlToLoad = "file:///android_asset/Custompage172366";
            		urlToLoad += navigationPage;
            		if(isInsideAssets(urlToLoad)) {
                		webView.loadUrl(urlToLoad);
            		} else {
                		// A path that normalizes outside the asset folder loads the default URL
                		// instead.
                		webView.loadUrl(getString(R.string.Custompage172366_webview_content));
            		}
        	}		

        	PageLifecycleHelper.setupLayout(this,
            		(LinearLayout) findViewById(R.id.contentLayout),
            		LayoutMode.NONE);
        
        	StartupHelper.init(this);
    	}
    
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
			case 0:
				return AboutDialogs.createAboutDialog(this);
		}
    
		return super.onCreateDialog(id);
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);

		refreshItem = menu.findItem(R.id.refresh);

		if(progressVisible) {
			showLoadingIndicator();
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
		// Back with page history steps back in the WebView and consumes the key; otherwise the
		// superclass handles it, which leads to onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        		webView.goBack();
        		return true;
    		}

    		return super.onKeyDown(keyCode, event);
	}
    
    	@Override 
    	public boolean onOptionsItemSelected(MenuItem item) {
        	switch(item.getItemId()) {
            		case R.id.refresh:
                		if(webView != null) {
                    			webView.reload();
                		}
                		break;
            		default:
				// Items other than refresh go to ActionBarHelper first and reach the superclass
				// only if it does not handle them; handled items return true.
				if(!ActionBarHelper.handleMenuItem(this, item)) {
					return super.onOptionsItemSelected(item);
				}
        	}
        
        	return true;
    	}

	@Override
	protected void onPause() {
		// The helper calls run before super.onPause(), and the WebView and cookie sync pause after
		// it; onResume does the same steps in reverse order.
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
		super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		PageLifecycleHelper.onResume(this);
	}

	// Saves the WebView state with the activity's own, and onCreate restores it.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycleHelper.onStart(this);
		ActionBarHelper.updateTheme(getSupportActionBar(), themeId);
	}
    
	@Override
	protected void onStop() {
		super.onStop();
		PageLifecycleHelper.stopSession();
	}
}
