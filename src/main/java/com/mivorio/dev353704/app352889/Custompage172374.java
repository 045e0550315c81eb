/*
 * Shows one page in a WebView inside an action-bar activity. At creation it picks the page from an
 * intent extra, then from saved state, then from a string resource. onCreate styles the action
 * bar, attaches the chrome, page and download clients, and sets the storage, script and zoom
 * options before any load, so the first page already has them. Each lifecycle callback forwards to
 * PageLifecycleHelper, and onPause and onResume also pause and resume the WebView and cookie
 * syncing as a pair. The back key and the refresh item act on the WebView, and refreshItem ties
 * the menu to the loading indicator methods.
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

public class Custompage172374 extends SherlockActivity {

	WebView webView;
	boolean geolocationEnabled = false;
	boolean isLoadingEnabled = true;
	boolean showProgressOnCreate = false;

	int themeId = -1;
	private int defaultThemeId = -1;
	private boolean zoomEnabled = true;
	/**
	 * Static, so every instance of this activity shares one resolver; onCreate asks it for the
	 * "classic" style.
	 */
	private static ThemeResolver themeLoader =new ThemeResolver();
	private MenuItem refreshItem = null;

	// Calls a no-argument WebView method by name, ignoring it if unavailable.
	private void invokeWebViewMethod(String methodName) {
		// Does nothing while webView is null. NoSuchMethodException, IllegalAccessException and
		// InvocationTargetException are all swallowed, so the pause and resume code that calls
		// this never fails here.
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException ite) {
			}
		}
	}

	protected final void showLoadingIndicator() {
		// refreshItem stays null until onCreateOptionsMenu has run, so calls made before the menu
		// exists have no effect.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoadingIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		PageLifecycleHelper.onBackPressed( this);
		super.onBackPressed();

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage172374);
		// -1 means no theme has been chosen yet; only then is it read from ActionBarHelper, so a
		// value set before onCreate is kept.
		if (themeId == -1) {
			themeId = ActionBarHelper.getThemeId(this);
		}
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.applyStyle(actionBar, false, themeLoader.resolve(this, "classic"));
			ActionBarHelper.applyTheme(actionBar, themeId);
		}

		// The sync manager must exist before onPause and onResume call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Custompage172374ChromeClient(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage172374WebViewClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		// The plugin state is only set on SDK levels above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// All four zoom and viewport settings follow the single zoomEnabled flag, which defaults
		// to true.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Custompage172374DownloadListener(this));

		String pageUrl = "";
		Intent intent = getIntent();
		if (intent != null) {
			pageUrl = intent
					.getStringExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE");
		}
		if (pageUrl != null && !pageUrl.equals("")) {
			pageUrl = "file:///android_asset/Custompage172374" + pageUrl;
			webView.loadUrl(pageUrl);
		} else {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage172374_webview_content));
			}
		}
		
		PageLifecycleHelper.setupLayout(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		StartupHelper.init(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 builds the about dialog; every other id is left to the superclass.
		case 0: // About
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
		menuInflater.inflate(R.menu.default_options_menu, menu);
		// Kept so that showLoadingIndicator and hideLoadingIndicator can swap its action view;
		// showProgressOnCreate is false unless changed.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate)
			showLoadingIndicator();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		PageLifecycleHelper.onDestroy(this);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		boolean retVal = false;
		// Back first walks back through the WebView history and consumes the key. Only when there
		// is no earlier page does the event go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}
		return retVal;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = true;
		// Refresh reloads the current page and reports the item as handled. Other items try
		// ActionBarHelper, then the superclass, and return false only when neither handles them.
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				if (!super.onOptionsItemSelected(item)) {
					retVal = false;
				}
			}
			break;
		}
		return retVal;
	}

	@Override
	protected void onPause() {
		// The helper calls run before super.onPause, and the WebView and cookie sync are paused
		// after it; onResume runs the same steps in reverse order.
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the bundle that onCreate later hands to restoreState
		// when no page extra is present.
		webView.saveState(outState);
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		PageLifecycleHelper.onStart(this);

		// Reapplies themeId each time the activity becomes visible, not only at creation.
		ActionBarHelper.updateTheme( getSupportActionBar(), themeId);

	}

	@Override
	protected void onStop() {

		super.onStop();
		// Ends the session after super.onStop, matching pauseSession in onPause.
		PageLifecycleHelper.stopSession();
	}

}
