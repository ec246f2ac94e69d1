/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: ads load at once from nothing,
 * show a plain placeholder and call the usual callbacks, so the app's ad flows run to their end.
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** The stand-in's placeholder ad view and its main-thread callbacks. */
public final class ATPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ATPlaceholder() {
    }

    public static TextView create(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        return view;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
