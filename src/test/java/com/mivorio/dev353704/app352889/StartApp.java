package com.mivorio.dev353704.app352889;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as the launcher does, under Robolectric, prints what the screen shows and saves it
 * as target/screen.png. -Dactivity=Custompage172370 starts that page instead, and -Dpage=/x.html
 * hands it the navigation page extra. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Empty means start the activity the launcher would start.
        String activity = System.getProperty("activity", "");
        // A name without a dot is taken as relative to the app package, so Custompage172370
        // becomes the package name plus ".Custompage172370".
        Intent intent = activity.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, activity.contains(".") ? activity : app.getPackageName() + "." + activity);
        String page = System.getProperty("page");
        if (page != null) {
            // Set only with -Dpage, so otherwise the activity gets no extra.
            intent.putExtra("com.mivorio.dev353704.app352889.NAVIGATION_PAGE", page);
        }
        // asSubclass throws ClassCastException if the named class is no Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible; visible() attaches the
        // window, which gives the decor view the size drawn below.
        Activity started = Robolectric.buildActivity(type, intent).setup().get();

        System.out.println("Activity: " + type.getSimpleName());
        if (started instanceof SherlockActivity) {
            System.out.println("Action bar title: " + ((SherlockActivity) started).getSupportActionBar().getTitle());
        }
        WebView webView = (WebView) started.findViewById(R.id.webView1);
        // Robolectric loads no page content; this is the URL of the last load call.
        System.out.println("WebView URL: " + shadowOf(webView).getLastLoadedUrl());
        ActionMenuView menuView = findMenuView(started.getWindow().getDecorView());
        Menu menu = menuView == null ? null : menuView.getMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }

        View decor = started.getWindow().getDecorView();
        // createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream throws if target does not exist.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getPath());
    }

    /**
     * The action bar's menu view, which holds the options menu, in the bar and in its overflow.
     */
    static ActionMenuView findMenuView(View view) {
        if (view instanceof ActionMenuView) {
            return (ActionMenuView) view;
        }
        // Depth-first in child order; views that are no ViewGroup end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ActionMenuView found = findMenuView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
