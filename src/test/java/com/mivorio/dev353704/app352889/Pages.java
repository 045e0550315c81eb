package com.mivorio.dev353704.app352889;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's pages and the steps the tests take through them.
 */
final class Pages {
    /**
     * The extra the pages read for the asset path to open.
     */
    static final String EXTRA = "com.mivorio.dev353704.app352889.NAVIGATION_PAGE";

    /**
     * Every page class. A page missing from this list is not covered by the loops.
     */
    static final String[] ALL = {
        "Custompage172366", "Custompage172367", "Custompage172368", "Custompage172369",
        "Custompage172370", "Custompage172371", "Custompage172372", "Custompage172373",
        "Custompage172374", "Custompage172375", "Custompage172376", "Custompage172377",
        "Custompage172382", "Custompage172383", "Custompage172384", "Custompage172385",
        "Custompage172420", "Custompage172421", "Custompage172422", "Custompage172423",
        "Custompage172428", "Custompage172429", "Custompage172430", "Custompage172431"};

    /** One page of each way the pages are written. */
    static final String[] VARIANTS = {
        "Custompage172366", "Custompage172370", "Custompage172374", "Custompage172382",
        "Custompage172420", "Custompage172428"};

    static Class<? extends Activity> type(String name) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the name is not an Activity.
        return Class.forName("com.mivorio.dev353704.app352889." + name).asSubclass(Activity.class);
    }

    static Intent intent(String name, String navigationPage) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.mivorio.dev353704.app352889." + name);
        // With null, no extra is added at all, so the page sees the same intent as a plain start.
        return navigationPage == null ? intent : intent.putExtra(EXTRA, navigationPage);
    }

    static ActivityController<? extends Activity> controller(String name, String navigationPage) throws ClassNotFoundException {
        // setup() takes the page through create, start and resume.
        return Robolectric.buildActivity(type(name), intent(name, navigationPage)).setup();
    }

    static Activity start(String name) throws ClassNotFoundException {
        return controller(name, null).get();
    }

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    static String loadedUrl(Activity page) {
        // The last URL passed to loadUrl, not the current history entry. The recreation test reads
        // getUrl instead.
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    static String defaultUrl(String name) {
        return "file:///android_asset/" + name + "/index.html";
    }

    /** The options menu item as the action bar holds it. */
    static MenuItem menuItem(Activity page, int id) {
        return StartApp.findMenuView(page.getWindow().getDecorView()).getMenu().findItem(id);
    }

    static void setField(Object target, String field, Object value) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
