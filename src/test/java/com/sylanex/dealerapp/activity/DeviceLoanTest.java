/*
 * Exercises the device detail, loan create and update form, EMI list, signature pad and contact
 * and location dialogs against the seeded stub. Screens are chained by taking the intent the
 * previous activity started (next) and building that activity; a paused controller is resumed
 * later to check that the first detail screen reloads. The loan form's figures are checked as
 * fields change: loan amount is price minus down payment plus fees, and EMI is that amount over
 * the count. Image fields are filled by answering the gallery or camera intent with bytes. The
 * stub's get_loans endpoint is read over HTTP to check what the form sent.
 */
package com.sylanex.dealerapp.activity;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.utils.SignatureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;

/** Device detail, register / update a loan, EMI details, customer signature. */
public class DeviceLoanTest extends AppTestBase {

    /**
     * Image bytes used for every picked or shot photo; unlike the plain-text bytes in the
     * create-mode test, these decode and fill the field.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void createsALoanForADeviceWithoutOneAndShowsItInDetailAndBackOnTheFirstDetail() throws Exception {
        // Device 2 has no loan yet: the loan section is GONE and the create button leads to the
        // form.
        ActivityController<DeviceDetailActivity> opened = device(2);
        DeviceDetailActivity detail = opened.get();
        assertEquals("Sneha Joshi", text(detail, R.id.lblName));
        assertEquals(View.GONE, detail.findViewById(R.id.llLoanDetails).getVisibility());
        click(detail.findViewById(R.id.btnCreateLoan));
        // The first detail is paused so that resuming it later must show the new loan.
        opened.pause();
        RegisterLoanDetailActivity form = next(detail, RegisterLoanDetailActivity.class);

        // Price 10000, fees 500 and down payment 2000 give 10000 - 2000 + 500 = 8500; over 12 EMIs
        // that is 708.33, shown as 708.
        fillLoan(form, "LN-2002", 5, "10000", "500", "2000", "12");
        assertEquals("8500", text(form, R.id.txtLoanAmount));
        assertEquals("708", text(form, R.id.txtEmiAmount));
        // The start date is one month ahead, set through the picker's positive button; the form
        // shows it as dd/MM/yyyy with zero-padded day and month.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 1);
        click(form.findViewById(R.id.txtEmiStartDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String date = String.format("%1$td/%1$tm/%1$tY", start);
        assertEquals(date, text(form, R.id.txtEmiStartDate));
        // All three images are required before submit succeeds.
        pickFromGallery(form, R.id.ivAadharFront, PNG);
        pickFromGallery(form, R.id.ivAadharBack, PNG);
        pickFromGallery(form, R.id.ivUserImage, PNG);

        // Confirming the success alert finishes the form and starts a fresh detail screen for the
        // device.
        Dialog alert = alertAfter(() -> click(form.findViewById(R.id.btnSubmit)));
        assertEquals("Loan details added successfully", content(alert));
        confirm(alert);
        assertTrue(form.isFinishing());
        DeviceDetailActivity shown = next(form, DeviceDetailActivity.class);
        waitUntil(() -> text(shown, R.id.lblLoanNo).equals("LN-2002"));
        assertEquals("8500", text(shown, R.id.lblLoanAmount));
        assertEquals("708", text(shown, R.id.lblEmi));
        assertEquals("12", text(shown, R.id.lblNoOfEmi));
        // Spinner position 5 is shown as its lender name on the detail screen.
        assertEquals("Shriram Finance", text(shown, R.id.lblLoanBy));
        assertEquals(View.GONE, shown.findViewById(R.id.btnCreateLoan).getVisibility());
        // The paused first detail reloads on resume and hides its create button as well.
        opened.resume();
        waitUntil(() -> text(detail, R.id.lblLoanNo).equals("LN-2002"));
        assertEquals(View.GONE, detail.findViewById(R.id.btnCreateLoan).getVisibility());

        // The stored emi_date is the same dd/MM/yyyy text the picker wrote, and each image key
        // holds an http URL ending in .jpg.
        String loan = get("api/agent/get_loans?device_id=2");
        assertTrue(loan, loan.contains("\"emi_date\":\"" + date + "\""));
        for (String key : new String[]{"adhar_front_url", "adhar_back_url", "user_image_url"}) {
            assertTrue(loan, loan.matches(".*\"" + key + "\":\"http[^\"]+\\.jpg\".*"));
        }
    }

    @Test
    public void editLoanOpensUpdateModeAndSavesTheChanges() {
        // Device 1 already has loan LN-1001: the form opens in update mode with its values, lender
        // at spinner position 1, and no EMI start date field.
        DeviceDetailActivity detail = openDevice(1);
        click(detail.findViewById(R.id.btnUpdate));
        RegisterLoanDetailActivity form = next(detail, RegisterLoanDetailActivity.class);
        assertEquals("Update Loan", text(form, R.id.tvTitle));
        assertEquals("LN-1001", text(form, R.id.txtLoanAcNo));
        assertEquals(1, ((Spinner) form.findViewById(R.id.spinFinanceBy)).getSelectedItemPosition());
        assertEquals("25000", text(form, R.id.txtLoanAmount));
        assertEquals(View.GONE, form.findViewById(R.id.txtEmiStartDate).getVisibility());

        ((Spinner) form.findViewById(R.id.spinFinanceBy)).setSelection(4);
        setText(form, R.id.txtProductPrice, "32000");
        assertEquals("27000", text(form, R.id.txtLoanAmount));
        assertEquals("2700", text(form, R.id.txtEmiAmount));
        Dialog alert = alertAfter(() -> click(form.findViewById(R.id.btnUpdate)));
        assertEquals("Loan updated successfully", content(alert));
        confirm(alert);
        DeviceDetailActivity shown = next(form, DeviceDetailActivity.class);
        waitUntil(() -> text(shown, R.id.lblProductPrice).equals("32000"));
        assertEquals("27000", text(shown, R.id.lblLoanAmount));
        assertEquals("2700", text(shown, R.id.lblEmi));
        assertEquals("Mahindra Finance", text(shown, R.id.lblLoanBy));
    }

    @Test
    public void markingAnEmiPaidReloadsTheListWithItsNewStatus() {
        // The EMI list for device 1 has an unpaid instalment at row 2 and another at row 3.
        DeviceDetailActivity detail = openDevice(1);
        click(detail.findViewById(R.id.btnEmiDetails));
        EmiDetailsActivity emis = next(detail, EmiDetailsActivity.class);
        RecyclerView rv = emis.findViewById(R.id.rvEmiDetails);
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals("LN-1001", text(emis, R.id.lblLoanNo));
        assertEquals("Unpaid", text(row(rv, 2), R.id.lblStatus));

        RecyclerView.Adapter<?> before = rv.getAdapter();
        // Marking row 2 paid online from its popup menu reloads the list; row 2 then reads Paid
        // and online, while row 3 stays Unpaid.
        click(row(rv, 2).findViewById(R.id.ivMore));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.action_mark_paid_online, 0);
        waitUntil(() -> rv.getAdapter() != before);
        assertEquals("Paid", text(row(rv, 2), R.id.lblStatus));
        assertEquals("online", text(row(rv, 2), R.id.lblPayMode));
        assertEquals("Unpaid", text(row(rv, 3), R.id.lblStatus));

        // From here every request answers 404, so marking row 3 paid in cash ends in the generic
        // error alert.
        everyRequestNotFound();
        click(row(rv, 3).findViewById(R.id.ivMore));
        Dialog failed = alertAfter(() -> ShadowPopupMenu.getLatestPopupMenu().getMenu()
                .performIdentifierAction(R.id.action_mark_paid_cash, 0));
        assertEquals(emis.getString(R.string.contentSomethingWentWrongMsg), content(failed));
    }

    @Test
    public void drawnSignatureIsClearedRedrawnAndUploaded() {
        // One stroke records three path points; clear empties the path to zero, and a second
        // stroke gives the pad something to upload.
        DeviceDetailActivity detail = openDevice(1);
        click(detail.findViewById(R.id.btnUserAgreement));
        SignatureViewActivity screen = next(detail, SignatureViewActivity.class);
        SignatureView pad = screen.findViewById(R.id.signature_view);
        stroke(pad);
        assertEquals(3, drawnPoints(pad));
        click(screen.findViewById(R.id.btn_clear));
        assertEquals(0, drawnPoints(pad));
        stroke(pad);

        Dialog alert = alertAfter(() -> click(screen.findViewById(R.id.btn_submit)));
        assertEquals(screen.getString(R.string.titleSignature), title(alert));
        assertEquals("Signature uploaded successfully", content(alert));
        confirm(alert);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactNumberAndLocationShowInTheirDialogs() {
        // Device 2 has a contact number and a location, each shown in a plain AlertDialog; the
        // close button dismisses the contact dialog.
        DeviceDetailActivity detail = openDevice(2);
        AlertDialog contact = dialogAfter(() -> click(detail.findViewById(R.id.btnViewContactNo)));
        assertEquals("9234567801", ((TextView) contact.findViewById(R.id.lblContactNo)).getText().toString());
        contact.findViewById(R.id.btnClose).performClick();
        assertFalse(contact.isShowing());

        AlertDialog location = dialogAfter(() -> click(detail.findViewById(R.id.btnViewLocation)));
        assertEquals("18.5310", ((TextView) location.findViewById(R.id.lblLatitude)).getText().toString());
        assertEquals("73.8446", ((TextView) location.findViewById(R.id.lblLongitude)).getText().toString());
    }

    @Test
    public void deviceWithoutContactOrLocationShowsTheServersMessage() {
        // Device 3 has neither, so each button shows the server's message in an alert under the
        // matching title; the first alert is confirmed before the second is opened.
        DeviceDetailActivity detail = openDevice(3);
        Dialog alert = alertAfter(() -> click(detail.findViewById(R.id.btnViewContactNo)));
        assertEquals(detail.getString(R.string.titleContactNo), title(alert));
        assertEquals("Contact number not available", content(alert));
        confirm(alert);
        alert = alertAfter(() -> click(detail.findViewById(R.id.btnViewLocation)));
        assertEquals(detail.getString(R.string.titleLocation), title(alert));
        assertEquals("Location not available", content(alert));
    }

    @Test
    public void lockUnlockRemoveAndBackToPendingShowTheNewStatusAfterReload() {
        // The steps depend on each other: starting from Unlocked, lock, unlock, remove and
        // back-to-pending each change the server state the next step starts from, and the status
        // label is read after each reload.
        DeviceDetailActivity detail = openDevice(2);
        assertEquals("Unlocked", text(detail, R.id.lblStatus));
        int[] buttons = {R.id.linlayLock, R.id.linlayUnLock, R.id.linlayRemoveDevice, R.id.llPendingDevice};
        String[] messages = {"Device locked", "Device unlocked", "Device removed", "Device moved to pending"};
        String[] statuses = {"Locked", "Unlocked", "Removed", "Pending"};
        for (int i = 0; i < buttons.length; i++) {
            // The button and status are copied into effectively final locals because the lambdas
            // below capture them.
            int button = buttons[i];
            Dialog alert = alertAfter(() -> click(detail.findViewById(button)));
            assertEquals(messages[i], content(alert));
            confirm(alert);
            String status = statuses[i];
            waitUntil(() -> text(detail, R.id.lblStatus).equals(status));
        }
    }

    @Test
    public void loanAmountIsPriceLessDownPaymentPlusFeesNeverNegativeAndEmiIsZeroWithoutACount() {
        RegisterLoanDetailActivity form = createForm();
        // With 0 EMIs the EMI shows 0 instead of dividing by zero; with 4 it is 8500 / 4 = 2125. A
        // down payment of 20000 gives 10000 - 20000 + 500 = -9500, shown as 0, and the EMI then
        // shows 0 too.
        fillLoan(form, "LN-9", 1, "10000", "500", "2000", "0");
        assertEquals("8500", text(form, R.id.txtLoanAmount));
        assertEquals("0", text(form, R.id.txtEmiAmount));
        setText(form, R.id.txtNoOfEmi, "4");
        assertEquals("2125", text(form, R.id.txtEmiAmount));
        setText(form, R.id.txtDownPayment, "20000");
        assertEquals("0", text(form, R.id.txtLoanAmount));
        assertEquals("0", text(form, R.id.txtEmiAmount));
    }

    /** Create mode: each step fills the field the previous alert asked for; an undecodable image fills nothing. */
    @Test
    public void createModeAsksForEachFieldInScreenOrder() {
        // Undecodable bytes then decode to null, which the form has to handle.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: undecodable bytes give null
        RegisterLoanDetailActivity form = createForm();
        // Each step makes its change, then submits, and expects an alert titled for the next
        // missing field. The loan and EMI amounts are emptied after the fields they are computed
        // from, so their own checks are reached.
        Object[][] steps = {
                {null, form.getString(R.string.titleLoanAcNo)},
                {(Runnable) () -> setText(form, R.id.txtLoanAcNo, "LN-9"), form.getString(R.string.titleFinanceBy)},
                {(Runnable) () -> ((Spinner) form.findViewById(R.id.spinFinanceBy)).setSelection(3), form.getString(R.string.titleProductPrice)},
                {(Runnable) () -> setText(form, R.id.txtProductPrice, "10000"), form.getString(R.string.titleProcessingFees)},
                {(Runnable) () -> setText(form, R.id.txtProcessingFees, "500"), form.getString(R.string.titleDownPayment)},
                {(Runnable) () -> {
                    setText(form, R.id.txtDownPayment, "2000");
                    setText(form, R.id.txtLoanAmount, "");
                }, form.getString(R.string.titleLoanAmount)},
                {(Runnable) () -> setText(form, R.id.txtLoanAmount, "8500"), form.getString(R.string.titleNoOfEmi)},
                {(Runnable) () -> {
                    setText(form, R.id.txtNoOfEmi, "12");
                    setText(form, R.id.txtEmiAmount, "");
                }, form.getString(R.string.titleEmiAmount)},
                {(Runnable) () -> setText(form, R.id.txtEmiAmount, "708"), form.getString(R.string.titleEmiStartDate)},
                {(Runnable) () -> setText(form, R.id.txtEmiStartDate, "01/01/2030"), "Aadhaar Front"},
                {(Runnable) () -> {
                    // Text bytes fail to decode: a toast reports it and the field stays empty, so
                    // the next submit still asks for the Aadhaar front.
                    pickFromGallery(form, R.id.ivAadharFront, "not an image".getBytes(StandardCharsets.UTF_8));
                    assertEquals("Could not decode image", ShadowToast.getTextOfLatestToast());
                }, "Aadhaar Front"},
                {(Runnable) () -> pickFromGallery(form, R.id.ivAadharFront, PNG), "Aadhaar Back"},
                {(Runnable) () -> pickFromGallery(form, R.id.ivAadharBack, PNG), "User Photo"},
        };
        for (Object[] step : steps) {
            if (step[0] != null) {
                ((Runnable) step[0]).run();
            }
            click(form.findViewById(R.id.btnSubmit));
            assertEquals(step[1], title(ShadowDialog.getLatestDialog()));
        }
        // Every submit stopped at a check, so no progress dialog for a request was ever shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog));

        // The last photo by camera: the shot is read back from the FileProvider Uri the screen made.
        click(form.findViewById(R.id.ivUserImage));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // List item 0 is the camera, whose intent carries an output Uri from the app's
        // FileProvider. The image bytes are registered for that Uri, and the result comes back
        // with no data, so the screen has to read the shot from its own Uri.
        Intent shot = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".fileprovider", out.getAuthority());
        shadowOf(app.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(PNG));
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // With all fields and images filled, submit reaches the server and succeeds.
        Dialog alert = alertAfter(() -> click(form.findViewById(R.id.btnSubmit)));
        assertEquals("Loan details added successfully", content(alert));
    }

    /** Update mode: the same order (it ends at the EMI amount), and a lender the list does not name is refused. */
    @Test
    public void updateModeChecksTheFieldsInOrderAndRefusesAnUnlistedLender() {
        // The extras give an empty loan number and a lender that is not in the spinner's list,
        // while the amounts are consistent: 30000 - 6000 + 1000 = 25000.
        Intent intent = new Intent(app, RegisterLoanDetailActivity.class).putExtra("id", 1).putExtra("deviceId", 1)
                .putExtra("loanId", "1").putExtra("loanNo", "").putExtra("finance_by", "Unknown Bank")
                .putExtra("productPrice", "30000").putExtra("processingFees", "1000").putExtra("downPayment", "6000")
                .putExtra("noOfEmi", "10").putExtra("loanAmount", "25000").putExtra("productName", "Galaxy A15");
        RegisterLoanDetailActivity form = Robolectric.buildActivity(RegisterLoanDetailActivity.class, intent).setup().get();
        click(form.findViewById(R.id.btnUpdate));
        assertEquals(form.getString(R.string.titleLoanAcNo), title(ShadowDialog.getLatestDialog()));
        setText(form, R.id.txtLoanAcNo, "LN-1001");
        click(form.findViewById(R.id.btnUpdate));
        // The lender given in the extras matches no list entry, so the lender check fails until
        // position 1 is picked.
        assertEquals(form.getString(R.string.titleFinanceBy), title(ShadowDialog.getLatestDialog()));
        ((Spinner) form.findViewById(R.id.spinFinanceBy)).setSelection(1);
        // In update mode there is no start date or image check, so an empty EMI amount is the last
        // field to be reported.
        setText(form, R.id.txtEmiAmount, "");
        click(form.findViewById(R.id.btnUpdate));
        assertEquals(form.getString(R.string.titleEmiAmount), title(ShadowDialog.getLatestDialog()));
    }

    // ---- helpers ----

    private RegisterLoanDetailActivity createForm() {
        // Only the device extras are passed, so the form opens in create mode for device 2.
        Intent intent = new Intent(app, RegisterLoanDetailActivity.class).putExtra("id", 2).putExtra("deviceId", 2);
        return Robolectric.buildActivity(RegisterLoanDetailActivity.class, intent).setup().get();
    }

    private DeviceDetailActivity openDevice(int id) {
        return device(id).get();
    }

    /** Device detail as opened for id, once its details have loaded. */
    private ActivityController<DeviceDetailActivity> device(int id) {
        // The dealer is stored as logged in before the activity is built; a non-empty name label
        // shows that the details have loaded.
        loggedIn();
        ActivityController<DeviceDetailActivity> c = Robolectric.buildActivity(DeviceDetailActivity.class,
                new Intent(app, DeviceDetailActivity.class).putExtra("Id", id)).setup();
        waitUntil(() -> !text(c.get(), R.id.lblName).isEmpty());
        return c;
    }

    /** Builds the activity that `from` started, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started, and the class check fails fast on a wrong screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void fillLoan(RegisterLoanDetailActivity f, String no, int lender, String price, String fees,
                                 String down, String count) {
        setText(f, R.id.txtLoanAcNo, no);
        ((Spinner) f.findViewById(R.id.spinFinanceBy)).setSelection(lender);
        setText(f, R.id.txtProductName, "Redmi 13");
        setText(f, R.id.txtProductPrice, price);
        setText(f, R.id.txtProcessingFees, fees);
        setText(f, R.id.txtDownPayment, down);
        setText(f, R.id.txtNoOfEmi, count);
    }

    /** Taps the image, chooses the gallery, and answers with a file holding bytes. */
    private void pickFromGallery(RegisterLoanDetailActivity form, int imageId, byte[] bytes) {
        try {
            // The bytes go into a temporary file in the cache dir, whose file Uri is returned as
            // the gallery result. CAMERA is granted before the tap, and list item 1 of the image
            // chooser is the gallery.
            File file = File.createTempFile("pick", ".png", app.getCacheDir());
            Files.write(file.toPath(), bytes);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            click(form.findViewById(imageId));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            shadowOf(Looper.getMainLooper()).idle();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Like alertAfter, but it waits for any new AlertDialog and does not check that it is showing.
     */
    private static AlertDialog dialogAfter(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A 4000 px tall layout gives every EMI row a view holder; a row that was not laid out would
     * give null and throw.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends down, move and up at three points, with event times 1 ms apart and meta state 0.
     */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{50, 50}, {300, 150}, {550, 250}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < points.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i, actions[i], points[i][0], points[i][1], 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Points of the path the pad draws (legacy graphics records them, on any machine). */
    private static int drawnPoints(View pad) {
        Canvas canvas = new Canvas();
        pad.draw(canvas);
        return shadowOf(shadowOf(canvas).getDrawnPath(0)).getPoints().size();
    }

    /**
     * path has no leading slash, because baseUrl ends with one; the whole body is read as UTF-8
     * text.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void setText(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }
}
