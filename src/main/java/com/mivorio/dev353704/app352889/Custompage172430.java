/*
 * Hosts one web page in a WebView under an action bar and ties it to the activity lifecycle. In
 * onCreate the action bar is styled, the WebView gets its clients, settings and download listener,
 * and the page source is chosen: an asset under the Custompage172430 folder when the intent names
 * one, else the restored WebView state, else a URL from resources. The options menu adds a refresh
 * item that reloads the page and can show a spinner. The back key goes back in page history before
 * the activity closes. The other callbacks report to PageLifecycleHelper and pause or resume the
 * WebView and cookie sync.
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

public class Custompage172430 extends SherlockActivity
{
	/**
	 * Static, so every instance of this activity uses the same resolver.
	 */
	private static ThemeResolver themeHelper = new ThemeResolver();
	/**
	 * -1 marks the theme as unresolved; it is set in onCreate and applied again in each onStart.
	 */
	int themeIndex = -1;
	@SuppressWarnings("unused")
    private int backgroundStyle = -1;
	/**
	 * Only onCreateOptionsMenu assigns this, so before the menu exists the spinner methods are
	 * no-ops.
	 */
	private MenuItem refreshItem;
	
	 WebView webView;
	boolean backEnabled = true;
    /**
     * Consulted in onCreateOptionsMenu to restore a spinner when the menu is built.
     */
    boolean showProgress = false;
    boolean geolocationEnabled = false;
	/**
	 * Controls zoom controls, zoom support, overview mode and wide viewport together.
	 */
	private boolean zoomEnabled=true;
	
	public Custompage172430()
	{
		super();
	}
	
	// Calls a no-argument WebView method by name; failures are ignored.
    private void invokeWebViewMethod(String method)
	{
		if (webView != null)
		{
			try
			{
				@SuppressWarnings("rawtypes")
				Class noparams[] = {};
				// Only public methods are found, inherited ones included; an unknown name ends in
				// a caught NoSuchMethodException.
				Method m = WebView.class.getMethod(method, noparams);
				if (m != null)
				{
					m.invoke(webView);
				}
			}
			catch (NoSuchMethodException e)
			{
			}
			catch (IllegalAccessException e)
			{
			}
			catch (InvocationTargetException e)
			{
			}
		}		
	}
	
	protected final void showProgressIndicator() {
        if (refreshItem != null) {
            // Shows an indeterminate progress layout in place of the refresh icon; clearing the
            // action view restores the icon.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);

        }
    }
	
	protected final void hideProgressIndicator() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }

    }
	
	@Override
	public void onBackPressed()
	{
		PageLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.custompage172430);
    	if (themeIndex == -1)
		{
			// Runs only while the marker is still -1, so a theme already resolved is kept.
			themeIndex = ActionBarHelper.getThemeId(this);
		}
    	
    	ActionBar actionBar = getSupportActionBar();

    	
    	if (actionBar != null)
    	{
    		ActionBarHelper.applyStyle(actionBar, false, themeHelper.resolve(this, "classic"));
    		ActionBarHelper.applyTheme(actionBar, themeIndex);
    	}
    	
    	// Has to precede the getInstance calls in onResume and onPause, which fail when no
    	// instance exists.
    	CookieSyncManager.createInstance(this);
		
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage172430ChromeClient(this, (byte) 0));
        if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
        webView.setWebViewClient(new Custompage172430WebViewClient(this, (byte) 0));
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // True from API 8 on, the first level above ECLAIR_MR1.
        if( Build.VERSION.SDK_INT  > Build.VERSION_CODES.ECLAIR_MR1 )
        {
        	webView.getSettings().setPluginState( WebSettings.PluginState.ON );
        }
        webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        webView.getSettings().setSupportZoom(this.zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        webView.setDownloadListener(new  Custompage172430DownloadListener(this));

        String webviewAsset = "";
        
        
		Intent intent = getIntent();
		if (intent != null)
		{
			webviewAsset = intent.getStringExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE");	 
		}	
		// Covers both an absent extra, where getStringExtra gives null, and an empty one.
		if (webviewAsset != null && !webviewAsset.equals(""))	
		{
			String url = "file:///android_asset/Custompage172430" + webviewAsset; 
       		webView.loadUrl(url);
		}
		else if (savedInstanceState != null)	
		{
			// Reached only when there is no page extra, so an extra wins over saved state.
			webView.restoreState(savedInstanceState);
		}
		else
		{	
			webView.loadUrl(getString(R.string.Custompage172430_webview_content));
		}
		
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		PageLifecycleHelper.setupLayout(this, contentLayout, LayoutMode.NONE);
		
    	StartupHelper.init(this);
    }
    
    @Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id)
		{
			case 0:
				// Id 0 builds the about dialog; other ids fall through to Activity, which returns
				// null by default.
				dialog = AboutDialogs.createAboutDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);

		refreshItem = menu.findItem(R.id.refresh);
        if (showProgress)
        {
            showProgressIndicator();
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
        // While the WebView has history, back navigates within it and is consumed, keeping the
        // activity open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		boolean result;
		switch (item.getItemId())
		{
			case R.id.refresh:
				if (webView != null)
				{
					webView.reload();
				}
				result = true;
				break;
			default:
				result = ActionBarHelper.handleMenuItem(this, item);
				if (!result)
				{
					result = super.onOptionsItemSelected(item);
				}
				break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		// The helper is notified before super.onPause; the WebView and cookie sync are paused
		// afterwards.
		PageLifecycleHelper.pauseSession();

		PageLifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();		
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();		
		PageLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The WebView state is written to the bundle too, and onCreate restores it only when no
		// page extra is present.
		webView.saveState(outState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		PageLifecycleHelper.onStart(this);
		ActionBarHelper.updateTheme(getSupportActionBar(), themeIndex);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		PageLifecycleHelper.stopSession();
	}
	
}
