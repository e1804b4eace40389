package com.sylanex.dealerapp.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Stops double taps: after a click, further clicks on the same view are ignored for a second.
 * guard wraps the click listener that is already set on the view, so set the listener first.
 */
public class ClickGuard {

    private static final long GUARD_MILLIS = 1000;

    public static void guard(View view) {
        final View.OnClickListener listener = getOnClickListener(view);
        if (listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -GUARD_MILLIS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < GUARD_MILLIS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }

    /**
     * View keeps its click listener in a private holder; there is no public getter for it.
     */
    private static View.OnClickListener getOnClickListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
