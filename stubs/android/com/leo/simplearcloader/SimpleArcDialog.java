/*
 * Stand-in for the loader library's SimpleArcDialog (not served by any registry): only the members
 * the app calls. A dialog that shows a spinner beside its title.
 */
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleArcDialog extends Dialog {

    private final ProgressBar arc;
    private final TextView title;

    public SimpleArcDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        arc = new ProgressBar(context);
        title = new TextView(context);
        title.setPadding(padding, 0, 0, 0);
        layout.addView(arc);
        layout.addView(title);
        setContentView(layout);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        arc.setIndeterminateTintList(ColorStateList.valueOf(configuration.color));
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
