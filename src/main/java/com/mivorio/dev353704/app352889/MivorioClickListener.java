package com.mivorio.dev353704.app352889;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's page, the one the About dialog links, in another app.
 */
final class MivorioClickListener implements View.OnClickListener {
    private final Context context;

    MivorioClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // PageJobsTest checks this exact URL, so change both together.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/profile")));
    }
}
