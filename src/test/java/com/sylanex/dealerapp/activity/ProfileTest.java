/*
 * Covers the dealer profile in the dashboard's support tab, editing it in ProfileActivity,
 * uploading a payment QR, the camera permission path and a profile answer that arrives late. setUp
 * logs in, initialises Firebase and grants the camera; clearFirebase removes the Firebase
 * instances after each test. Images reach the screens as files written from PNG and returned
 * through the shadow's receiveResult. ProfileActivity.fileBase64Image is static, with slot 0 for
 * the profile photo and slot 1 for the payment QR, and the tests wait on those slots.
 * storedProfile reads the profile back from the server to check what was saved.
 */
package com.sylanex.dealerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.Request;
import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;
import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetProfileDataModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/** The support tab's profile, editing the profile, uploading a payment QR. */
public class ProfileTest extends AppTestBase {

    /**
     * These bytes are written both as gallery picks and as camera shots.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4IScHRwzEcQCxYxBBO0tjggAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Before
    public void setUp() {
        loggedIn();
        // Firebase is initialised before any screen is built; clearing it after each test lets the
        // next test initialise the default app again instead of failing on an existing one.
        FirebaseApp.initializeApp(app);
        // The camera is granted by default; cameraDeniedForGoodOffersTheAppSettings denies it
        // again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void supportTabShowsTheProfileAndContactsAndOpensEditAndUpload() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Opening the tab waits until its profile fields are filled in before anything is read.
        View tab = supportTab(dashboard);
        assertEquals("Ravi Kumar", text(tab, R.id.lblUserName));
        assertEquals("Ravi Mobiles", text(tab, R.id.lblShop));
        assertEquals("411001", text(tab, R.id.lblPincode));
        assertEquals("Sunil Distributors", text(tab, R.id.lblDistributorName));
        assertEquals("9822001122", text(tab, R.id.lblDistributorNo));
        assertEquals("Anita Sharma", text(tab, R.id.lblSuperName));

        click(tab.findViewById(R.id.profileEdit));
        // nextStarted consumes the intent, so the upload click is checked on its own intent.
        assertEquals(ProfileActivity.class.getName(), nextStarted(dashboard));
        click(tab.findViewById(R.id.btnPaymentQr));
        assertEquals(UploadPaymentQrActivity.class.getName(), nextStarted(dashboard));
    }

    @Test
    public void editedProfileWithBothImagesPickedIsSavedAndShownInTheSupportTabOnReturn() throws Exception {
        // The dashboard is paused while the profile screen is in front and resumed afterwards, so
        // the tab can be shown reloading on return.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        View tab = supportTab(dashboard.get());
        dashboard.pause();
        ProfileActivity a = profileScreen();
        assertEquals("Ravi Kumar", text(a.getWindow().getDecorView(), R.id.txtName));
        setText(a, R.id.txtName, "Ravi K");
        setText(a, R.id.txtCity, "Nashik");

        pickFromGallery(a, R.id.imgProfilePhoto, "photo.png");
        // The slot is filled some time after the result is delivered, so each pick is waited on
        // before the next.
        waitUntil(() -> ProfileActivity.fileBase64Image[0] != null);
        pickFromGallery(a, R.id.imgPaymentQr, "qr.png");
        waitUntil(() -> ProfileActivity.fileBase64Image[1] != null);

        SweetAlertDialog alert = alertAfter(() -> click(a.findViewById(R.id.btnSubmit)));
        assertEquals("Profile updated successfully", content(alert));
        confirm(alert);
        // Confirming the success alert closes the profile screen.
        assertTrue(a.isFinishing());
        dashboard.resume();
        // The tab updates only after the dashboard resumes, so both the name and the city are
        // waited on.
        waitUntil(() -> "Ravi K".equals(text(tab, R.id.lblUserName)) && "Nashik".equals(text(tab, R.id.lblCity)));

        GetProfileDataModel p = storedProfile();
        assertEquals("Ravi K", p.getName());
        assertEquals("Nashik", p.getCity());
        // The unedited email is kept, so the save does not clear fields that were left as they
        // were.
        assertEquals("ravi.mobiles@example.com", p.getEmail());
        // The saved images are URLs on the test server, so the uploads were stored there.
        assertTrue(p.getProfilePic(), p.getProfilePic().startsWith(server.baseUrl()));
        assertTrue(p.getPaymentQr(), p.getPaymentQr().startsWith(server.baseUrl()));
    }

    @Test
    public void profileIsRefusedForAShortPincodeThenEachMissingImageAndEachImageFillsItsOwnSlot() throws Exception {
        ProfileActivity a = profileScreen();
        setText(a, R.id.txtName, "Ravi K");
        // 41100 has five digits, and the pincode is refused before any image is checked.
        setText(a, R.id.txtPincode, "41100");
        click(a.findViewById(R.id.btnSubmit));
        assertEquals(a.getString(R.string.titlePincode), title(ShadowDialog.getLatestDialog()));

        setText(a, R.id.txtPincode, "411001");
        // With a valid pincode the next refusal is the missing profile photo.
        click(a.findViewById(R.id.btnSubmit));
        assertEquals(a.getString(R.string.titleProfilePhoto), title(ShadowDialog.getLatestDialog()));

        // the payment QR by camera fills only the QR slot: the photo is still asked for
        takePhoto(a, R.id.imgPaymentQr);
        waitUntil(() -> ProfileActivity.fileBase64Image[1] != null);
        // Slot 0 is still empty, so the camera shot went only into the QR slot.
        assertNull(ProfileActivity.fileBase64Image[0]);
        assertNotNull(((ImageView) a.findViewById(R.id.imgPaymentQr)).getDrawable());
        click(a.findViewById(R.id.btnSubmit));
        assertEquals(a.getString(R.string.titleProfilePhoto), title(ShadowDialog.getLatestDialog()));

        // a fresh screen: the photo by camera fills only the photo slot, so the QR is asked for
        ProfileActivity b = profileScreen();
        setText(b, R.id.txtName, "Ravi K");
        takePhoto(b, R.id.imgProfilePhoto);
        waitUntil(() -> ProfileActivity.fileBase64Image[0] != null);
        assertNull(ProfileActivity.fileBase64Image[1]);
        click(b.findViewById(R.id.btnSubmit));
        assertEquals(b.getString(R.string.titleQrPhoto), title(ShadowDialog.getLatestDialog()));
        // The stored name is unchanged, so none of the refused submits reached the server.
        assertEquals("Ravi Kumar", storedProfile().getName()); // nothing was sent
    }

    @Test
    public void uploadedPaymentQrIsShownInTheSupportTab() throws Exception {
        UploadPaymentQrActivity a = paymentQrPicked();
        SweetAlertDialog alert = alertAfter(() -> click(a.findViewById(R.id.btnPaymentQr)));
        assertEquals("Payment QR updated successfully", content(alert));
        confirm(alert);
        assertTrue(a.isFinishing());
        // After the upload, the screen starts the dashboard as it finishes.
        assertEquals(DashboardActivity.class.getName(), nextStarted(a));

        String url = storedProfile().getPaymentQr();
        assertTrue(url, url.startsWith(server.baseUrl()));
        View tab = supportTab(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        // Glide tags the image view with its request, whose text contains the loaded model.
        Request shown = (Request) tab.findViewById(R.id.imgPaymentQr).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The trailing comma stops a longer URL that begins with the same text from matching.
        assertTrue(shown.toString(), shown.toString().contains("model=" + url + ","));
    }

    @Test
    public void paymentQrUploadWithoutAnImageOrServerAlertsUnderItsTitleAndSendsNothing() throws Exception {
        UploadPaymentQrActivity a = Robolectric.buildActivity(UploadPaymentQrActivity.class).setup().get();
        click(a.findViewById(R.id.btnPaymentQr));
        // The refusal is shown at once when nothing is picked, so the latest dialog is read
        // directly.
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.titleUploadQr), title(alert));
        assertEquals("upload payment qr image", content(alert));
        // The stored payment QR stays empty, so nothing was sent.
        assertEquals("", storedProfile().getPaymentQr());

        UploadPaymentQrActivity b = paymentQrPicked();
        // The failure status is set after the image is picked, so only the upload meets it.
        everyRequestNotFound();
        SweetAlertDialog refused = alertAfter(() -> click(b.findViewById(R.id.btnPaymentQr)));
        assertEquals(b.getString(R.string.titleUploadQr), title(refused));
        assertEquals(b.getString(R.string.contentSomethingWentWrongMsg), content(refused));
        confirm(refused);
        // With the server stopped, a failed connection shows the same title and message as an
        // error status.
        server.stop();
        SweetAlertDialog failed = alertAfter(() -> click(b.findViewById(R.id.btnPaymentQr)));
        assertEquals(b.getString(R.string.titleUploadQr), title(failed));
        assertEquals(b.getString(R.string.contentSomethingWentWrongMsg), content(failed));
    }

    @Test
    public void cameraDeniedForGoodOffersTheAppSettings() {
        // The camera is denied for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ProfileActivity a = profileScreen();
        click(a.findViewById(R.id.imgProfilePhoto));
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // The system's permission prompt is consumed so the next intent read is the settings
        // screen.
        shadowOf(a).getNextStartedActivityForResult(); // the system's prompt
        // denied for good: no rationale is due, and asking again would show nothing
        click(a.findViewById(R.id.imgProfilePhoto));
        // The second tap meets a denial with no rationale due and shows a dialog that leads to the
        // app settings.
        android.app.AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.lblCameraFolderGpsPermission), shadowOf(settings).getMessage().toString());
        settings.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void profileAnsweredAfterTheDashboardIsGoneIsLeftUnshown() throws Exception {
        // The latch is handed to localServer, and the test releases it only after the dashboard is
        // destroyed.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer held = localServer("{}", answer);
        try {
            ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
            click(dashboard.get().findViewById(R.id.nav_support));
            shadowOf(Looper.getMainLooper()).idle();
            dashboard.pause().stop().destroy();
            answer.countDown();
            // The pause gives the held answer time to arrive before the looper is idled, so the
            // callback runs against a destroyed dashboard; the test passes as long as nothing
            // throws.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The held server is stopped with no delay, even when the test fails.
            held.stop(0);
        }
    }

    // ---- helpers ----

    private ProfileActivity profileScreen() {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile fills in after setup returns, so the screen is returned only once the
        // dealer's phone is shown.
        waitUntil(() -> DEALER_PHONE.equals(text(a.getWindow().getDecorView(), R.id.txtMobileNo)));
        return a;
    }

    /** The upload screen with an image picked from the gallery, as the photo picker answers. */
    private UploadPaymentQrActivity paymentQrPicked() throws Exception {
        UploadPaymentQrActivity a = Robolectric.buildActivity(UploadPaymentQrActivity.class).setup().get();
        click(a.findViewById(R.id.imgPaymentQr));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the image chooser is the gallery.
        chooser.getListView().performItemClick(null, 1, 1);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The upload screen starts the picker directly, while the profile screen wraps it in a
        // chooser under EXTRA_INTENT.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image("qr.png")));
        // The picked result is handled on the main looper, so it is idled before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private View supportTab(DashboardActivity dashboard) {
        click(dashboard.findViewById(R.id.nav_support));
        shadowOf(Looper.getMainLooper()).idle();
        // The support tab is found by its fragment tag, "support_fragment".
        View tab = dashboard.getSupportFragmentManager().findFragmentByTag("support_fragment").getView();
        // Waiting for the super distributor number makes sure the profile has been shown before
        // the tab is used.
        waitUntil(() -> "9811003344".equals(text(tab, R.id.lblSuperNo)));
        return tab;
    }

    /** Taps the image, chooses Gallery and returns the picked file, as the photo picker would. */
    private void pickFromGallery(ProfileActivity a, int imageId, String name) throws Exception {
        chooseInImageDialog(a, imageId, 1);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The profile screen wraps the picker in a chooser, so the real picker is read from
        // EXTRA_INTENT.
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image(name)));
    }

    /** Taps the image, chooses Camera and writes the shot where the camera was told to. */
    private void takePhoto(ProfileActivity a, int imageId) throws Exception {
        chooseInImageDialog(a, imageId, 0);
        IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write through the app's file provider.
        assertEquals("com.sylanex.dealerapp.provider", out.getAuthority());
        // The shot is written under DealerApp/TempImages in the external files directory, named
        // after the output URI's last segment, and the result carries no data because the camera
        // writes to EXTRA_OUTPUT.
        Files.write(new File(a.getExternalFilesDir(null), "DealerApp/TempImages/" + out.getLastPathSegment()).toPath(), PNG);
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    private static void chooseInImageDialog(ProfileActivity a, int imageId, int item) {
        click(a.findViewById(imageId));
        // Item 0 is the camera and item 1 is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private Uri image(String name) throws Exception {
        // Each image is written to the cache directory under its given name and returned as a file
        // URI.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), PNG);
        return Uri.fromFile(file);
    }

    private GetProfileDataModel storedProfile() {
        try {
            // The call runs synchronously, so it reflects every request that has finished before
            // it; the IOException is rethrown as an AssertionError so callers need not declare it.
            return ApiClient.getInstance(app).getClient().create(ApiInterface.class).getProfile(DEALER_ID)
                    .execute().body().getProfile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String nextStarted(Activity activity) {
        // Consumes the next started intent and returns the class it targets.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void setText(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
