/*
 * Starts a stub dealer API on a free local port and points the app's base URL system property at
 * it before any activity code runs. It then asks the package manager for this package's launcher
 * activity and brings that class up in Robolectric. The decor view is measured and laid out at
 * 1080x1920, drawn into a bitmap and written as a PNG, and its text is printed by walking the view
 * tree. The stub is stopped in the finally block, so it goes down even when launching or drawing
 * throws.
 */
package com.sylanex.dealerapp.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.content.Context;

import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program: the stub dealer API on this machine, then the manifest's launcher activity
 * inside Robolectric (the host). The first screen is drawn to target/screenshots/start.png and
 * its visible text is printed. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl carries the chosen one, so the
        // property and the printed address always match the running stub.
        StubServer server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("Stub dealer API at " + server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // An implicit MAIN/LAUNCHER intent limited to this package resolves to the manifest's
            // launcher entry, whose class name is then loaded by reflection; if nothing matches,
            // resolveActivity gives null and reading activityInfo throws.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
            Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so the first screen is fully built before it is drawn.
            Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
            System.out.println("Launched " + launcherClass.getName());

            View root = activity.getWindow().getDecorView();
            // EXACTLY specs force the decor view to 1080x1920 whatever its layout params say;
            // without measure and layout the views keep zero size and the bitmap comes out blank.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; mkdirs creates target/screenshots
            // when it is not there yet.
            File png = new File("target/screenshots/start.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen drawn to " + png.getPath());
            System.out.println("Visible text:");
            printText(root);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first, parents before children; a view that is INVISIBLE or GONE stops
     * the walk there, so none of its children are printed.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An EditText with empty text prints its hint instead, while every other TextView
            // prints its own text; empty results are skipped on the next line.
            CharSequence text = textView.getText().length() > 0 || !(view instanceof EditText) ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
