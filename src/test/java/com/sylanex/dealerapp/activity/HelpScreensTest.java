/*
 * Exercises the help screens under Robolectric: installation videos, the two QR screens, support
 * contacts and the lock test list. Each test builds its activity with setup(), then reads the
 * views or the intents the activity started through its shadow. getNextStartedActivity removes
 * each intent from the shadow's queue as it returns it, so clicks are checked one at a time, in
 * the order they happen. Glide's load state is read from the request Glide tags on the view,
 * turned into text by glideModel.
 */
package com.sylanex.dealerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.R.id;
import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Installation videos, the QR screens, support contacts, the lock test screen. */
public class HelpScreensTest extends AppTestBase {

    @Test
    public void videoTitlesComeFromTheServerAndATapOpensTheLink() {
        InstallationVideoActivity a = Robolectric.buildActivity(InstallationVideoActivity.class).setup().get();
        // The titles arrive from the server after setup returns, so the test waits for the running
        // title before reading; the new title is then asserted without waiting.
        waitUntil(() -> "Running device installation".equals(text(a, R.id.titleRunning)));
        assertEquals("New device installation", text(a, R.id.titleNew));

        // Each assertView consumes the next started intent, so the second click is checked against
        // its own link and not the first one.
        click(a.findViewById(R.id.linlayInstallationVideo));
        assertView(a, "https://video.example/install-new-device");
        click(a.findViewById(R.id.linlayRunningInstallationVideo));
        assertView(a, "https://video.example/install-running-device");
    }

    @Test
    public void anErrorStatusForTheVideosIsShownAndARowWithoutItsLinkOpensNothing() {
        // The failing status is set before the screen is built so the very first video request
        // meets it.
        everyRequestNotFound();
        ActivityController<InstallationVideoActivity> screen = Robolectric.buildActivity(InstallationVideoActivity.class);
        // Setup is passed in as the action so the alert raised while the screen loads is the one
        // returned.
        SweetAlertDialog alert = alertAfter(screen::setup);
        InstallationVideoActivity a = screen.get();
        assertEquals(a.getString(R.string.contentSomethingWentWrongMsg), content(alert));
        click(a.findViewById(R.id.linlayInstallationVideo));
        // Without a link loaded, the tap must start nothing, so the shadow has no next activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void qrScreensLoadTheirFixedImagesAndRefreshLoadsThemAgain() {
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        WebView web = qr.findViewById(R.id.imageViewQr);
        // getLastLoadedUrl reports the WebView's most recent loadUrl call.
        assertEquals("https://qrhost-a.example/app/step1_qr.png", shadowOf(web).getLastLoadedUrl());
        assertTrue(glideModel(qr.findViewById(R.id.imageViewQr2)).contains("https://qrhost-b.example/app/user_app_qr.png"));
        // Loading a blank page overwrites the recorded URL, so the assertion after refresh proves
        // the QR was loaded again rather than reading the first load.
        web.loadUrl("about:blank");
        click(qr.findViewById(R.id.btnRefresh));
        assertEquals("https://qrhost-a.example/app/step1_qr.png", shadowOf(web).getLastLoadedUrl());

        RunningDeviceQrActivity running = Robolectric.buildActivity(RunningDeviceQrActivity.class).setup().get();
        View image = running.findViewById(R.id.imageViewQr);
        // The first Glide request is kept so the one after refresh can be compared by identity.
        Object first = image.getTag(id.glide_custom_view_target_tag);
        assertTrue(glideModel(image).contains("https://qr-host.example/files/running_app_qr.png"));
        // Clearing the tag and then asserting a different object proves refresh attached a new
        // request instead of keeping the old one.
        image.setTag(id.glide_custom_view_target_tag, null);
        click(running.findViewById(R.id.btnRefresh));
        assertNotSame(first, image.getTag(id.glide_custom_view_target_tag));
        assertTrue(glideModel(image).contains("https://qr-host.example/files/running_app_qr.png"));
    }

    @Test
    public void supportContactsDialTheShownNumbersAndMailTheShownAddress() {
        SupportActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        click(a.findViewById(R.id.linlayCall));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is compared with the text on screen, so the test follows whatever
        // number the layout shows.
        assertEquals("tel:" + text(a, R.id.lblSupportContactNo), dial.getData().toString());
        click(a.findViewById(R.id.linlayCall2));
        assertEquals("tel:" + text(a, R.id.lblSupportContactNo2), shadowOf(a).getNextStartedActivity().getData().toString());

        click(a.findViewById(R.id.linlayEmail));
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the first recipient of EXTRA_EMAIL is checked.
        assertEquals("support@dealerapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void lockTestScreenInflatesItsList() {
        LockAppTestActivity a = Robolectric.buildActivity(LockAppTestActivity.class).setup().get();
        assertTrue(a.findViewById(R.id.recyclerView) instanceof RecyclerView);
    }

    /**
     * Consumes the next started intent and checks that it is a VIEW intent whose data is exactly
     * the given link.
     */
    private static void assertView(Activity a, String link) {
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    /** The request Glide holds for the view names what it loads: "...[model=<url>, ...]". */
    private static String glideModel(View view) {
        // String.valueOf turns a missing tag into "null", so a contains check on it fails instead
        // of throwing.
        return String.valueOf(view.getTag(id.glide_custom_view_target_tag));
    }

    private static String text(Activity a, int viewId) {
        return ((TextView) a.findViewById(viewId)).getText().toString();
    }
}
