/*
 * Stand-in for the loader library's ArcConfiguration (not served by any registry): only the
 * members the app calls. It holds the colour of the dialog's spinning arc, the theme's accent.
 */
package com.leo.simplearcloader;

import android.content.Context;
import android.util.TypedValue;

public class ArcConfiguration {

    final int color;

    public ArcConfiguration(Context context) {
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        color = accent.data;
    }
}
