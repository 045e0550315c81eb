package com.mivorio.dev353704.app352889;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Dialogs that simply show rich content
 */
final class AboutDialogs {

    /**
     * HTML fragments passed as format arguments into the blurb and developer strings. After
     * Html.fromHtml they render as a bold link, which can only be tapped because the target
     * TextView gets a LinkMovementMethod.
     */
    private static final String MIVORIO_LINK_STYLE = "<b><a href=\"http://www.developer.example/profile\">Mivorio</a></b>";
    private static final String AUTHOR_LINK_STYLE = "<b><a href=\"http://www.developer.example/profile\">Example Apps</a></b>";

    /**
     * The about title resource is formatted with the app_name resource, so the title follows the
     * app's name.
     */
    static AlertDialog createAboutDialog(Context context) {
        // Dialog title includes the application name
        String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));

        // Inflate our layout (using a context wrapper with our custom theme)
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AboutDialog);
        // The layout is inflated without a parent because AlertDialog.Builder.setView attaches it
        // later; the themed context makes the inflated views pick up the AboutDialog style.
        View layout = View.inflate(themedContext, R.layout.about_dialog, null);
        TextView textView;

        textView = layout.findViewById(R.id.app_version);
        if (textView != null) {
            // The formatted string goes through Html.fromHtml, so any markup in the resource is
            // rendered rather than shown as text. The version may be empty, as getVersionName
            // explains.
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getVersionName(context))));
        }
        textView = layout.findViewById(R.id.app_developer);
        if (textView != null) {
            // Without a LinkMovementMethod the anchor in AUTHOR_LINK_STYLE would draw as a link
            // but ignore taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, AUTHOR_LINK_STYLE)));
            // Forced visible here, whatever visibility the layout gives this view.
            textView.setVisibility(View.VISIBLE);
        }

        textView = layout.findViewById(R.id.build_version);
        if (textView != null) {
            // Plain text, with no HTML parsing: a fixed build string is formatted into the
            // resource.
            textView.setText(context.getString(R.string.about_dialog_build_version, "4.0.10/310"));
        }
        textView = layout.findViewById(R.id.copyright);
        if (textView != null) {
            textView.setText(context.getString(R.string.about_dialog_copyright, "2014"));
        }

        // Add Mivorio blurb & logo
        MivorioClickListener mivorioClick = new MivorioClickListener(context);
        View view = layout.findViewById(R.id.about_separator);
        if (view != null) {
            // The separator is hidden, along with the custom text further down.
            view.setVisibility(View.GONE);
        }
        textView = layout.findViewById(R.id.about_mivorio);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The blurb string takes MIVORIO_LINK_STYLE as its argument; the movement method set
            // on the line above makes the link respond to taps.
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb, MIVORIO_LINK_STYLE)));
        }
        view = layout.findViewById(R.id.mivorio_logo);
        if (view != null) {
            // The logo and the banner share one listener instance, so both react to a click in the
            // same way.
            view.setOnClickListener(mivorioClick);
        }
        view = layout.findViewById(R.id.mivorio_banner);
        if (view != null) {
            view.setOnClickListener(mivorioClick);
        }

        textView = layout.findViewById(R.id.custom_text);
        if (textView != null) {
            // The optional custom text line is never shown in this dialog.
            textView.setVisibility(View.GONE);
        }

        // The analytics notice stays hidden either way
        if (AnalyticsInitializer.isEnabled()) {
            view = layout.findViewById(R.id.analytics_notice);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            view = layout.findViewById(R.id.analytics_notice);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Create the dialog
        return new AlertDialog.Builder(themedContext)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon)
                .create();
    }

    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Looks up the app's own package. If the lookup throws NameNotFoundException, the
            // catch leaves versionName as the empty string it started with.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            // Version name stays empty
        }
        // Returns the empty string when the package lookup failed.
        return versionName;
    }
}
