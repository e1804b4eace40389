/*
 * Drives RegisterDeviceActivity under Robolectric, using the AppTestBase helpers for login,
 * clicks, dialogs and waiting. The first test submits a valid form and then reads the new device
 * back from a freshly built PendingDevicesActivity. The other tests cover the IMEI check, the
 * order of form errors and the barcode scanner. The scanner tests use ShadowBarcodeDetector in
 * place of the real detector and feed one camera preview frame by hand, so whatever string the
 * test puts in ShadowBarcodeDetector.code becomes the scanned value.
 */
package com.sylanex.dealerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.utils.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;

/** Register a device, with its IMEI rules and the camera scan. */
@Config(shadows = RegisterDeviceTest.ShadowBarcodeDetector.class)
public class RegisterDeviceTest extends AppTestBase {

    /**
     * Passes the Luhn check, as a worked sum shows: the doubled even-position digits
     * (5,0,9,0,7,1,8) reduce to 1+0+9+0+5+2+7=24, the odd digits before the check digit add to 25,
     * and 49 plus the check digit 1 gives 50, a multiple of ten.
     */
    private static final String IMEI_A = "352099001761481";
    /**
     * A second valid IMEI: the doubled digits give 26 and the others 25, and 51 plus the check
     * digit 9 gives 60. It differs from IMEI_A so the duplicate rule between the two fields can be
     * tested.
     */
    private static final String IMEI_B = "352099001761499";

    /** Stands in for the native detector that Play services would run: it "reads" {@link #code}. */
    @Implements(BarcodeDetector.class)
    public static class ShadowBarcodeDetector {
        /**
         * Written on the test thread before a frame is fed and read wherever CameraSource runs
         * detection; volatile makes that write visible there.
         */
        static volatile String code;

        /**
         * Ignores the frame and always reports one barcode, at key 0, whose displayValue is the
         * current code.
         */
        @Implementation
        public SparseArray<Barcode> detect(Frame frame) {
            SparseArray<Barcode> found = new SparseArray<>();
            Barcode barcode = new Barcode();
            barcode.displayValue = code;
            found.put(0, barcode);
            return found;
        }

        /**
         * Reporting true lets the activity use the detector.
         */
        @Implementation
        public boolean isOperational() {
            return true;
        }
    }

    /**
     * Logs in before the activity is created; setup() then takes it through create, start and
     * resume, so its views exist.
     */
    private RegisterDeviceActivity open() {
        loggedIn();
        return Robolectric.buildActivity(RegisterDeviceActivity.class).setup().get();
    }

    private static void fill(RegisterDeviceActivity a, String loanAcNo, String name, String mobile,
                             String imei1, String imei2, boolean terms) {
        // ids and values are parallel arrays in the form's own order, the same order the
        // validation test walks through.
        int[] ids = {R.id.txtLoanAcNo, R.id.txtName, R.id.txtMobileNo, R.id.txtFirstIMEI, R.id.txtSecondImeiNo};
        String[] values = {loanAcNo, name, mobile, imei1, imei2};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(values[i]);
        }
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(terms);
    }

    private static String text(RegisterDeviceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceWithTwoValidImeisIsRegisteredAndListedAsPending() {
        RegisterDeviceActivity activity = open();
        fill(activity, "LN-2001", "Kiran Rao", "9988776655", IMEI_A, IMEI_B, true);
        ((TextView) activity.findViewById(R.id.txtEmail)).setText("kiran@example.com");
        // The success alert is expected only after the submit reaches the server and its answer
        // comes back.
        SweetAlertDialog alert = alertAfter(() -> click(activity.findViewById(R.id.btnSubmit)));
        assertEquals(activity.getString(R.string.titleRegisterDevice), title(alert));
        assertEquals("Device registered successfully", content(alert));
        // Confirming the alert is what finishes the activity.
        confirm(alert);
        assertTrue(activity.isFinishing());

        PendingDevicesActivity pending = Robolectric.buildActivity(PendingDevicesActivity.class).setup().get();
        RecyclerView list = pending.findViewById(R.id.recyclerView);
        // The adapter is set only after the list request returns, so the test waits for it.
        waitUntil(() -> list.getAdapter() != null);
        // Robolectric does no layout on its own; without this measure and layout pass,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The test expects two pending rows, with the new device at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lblName);
        TextView imei2 = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lblImeiNo2);
        assertEquals("Kiran Rao", name.getText().toString());
        assertEquals(IMEI_B, imei2.getText().toString());
    }

    @Test
    public void validateImeiWantsFifteenDigitsWithTheLuhnCheckDigit() {
        assertTrue(AppUtil.validateImei(IMEI_A));
        assertTrue(AppUtil.validateImei("490154203237518"));
        // The sum here is 51, which is not a multiple of ten.
        assertFalse(AppUtil.validateImei("352099001761482"));   // wrong check digit
        // Same digits as the valid number above, except that the check digit is one lower.
        assertFalse(AppUtil.validateImei("490154203237517"));
        assertFalse(AppUtil.validateImei("35209900176148"));    // 14 digits
        assertFalse(AppUtil.validateImei("3520990017614810"));  // 16 digits
        assertFalse(AppUtil.validateImei("35209900176148A"));   // a letter
        assertFalse(AppUtil.validateImei(null));
    }

    @Test
    public void formIsRefusedAtTheFirstFaultInFormOrderEndingWithTheTermsBox() {
        RegisterDeviceActivity a = open();
        // Each row holds loan account, name, mobile, first IMEI and second IMEI, followed by the
        // message expected in the latest dialog. The fourth row leaves both IMEIs empty, yet only
        // the first-IMEI message is expected, because checking stops at the first fault.
        String[][] cases = {
                {"", "Kiran Rao", "9988776655", IMEI_A, IMEI_B, a.getString(R.string.contentLoanAcNo)},
                {"LN-2001", "", "9988776655", IMEI_A, IMEI_B, a.getString(R.string.contentName)},
                {"LN-2001", "Kiran Rao", "", IMEI_A, IMEI_B, a.getString(R.string.contentMobileNo)},
                {"LN-2001", "Kiran Rao", "9988776655", "", "", "Enter First Device IMEI"},
                {"LN-2001", "Kiran Rao", "9988776655", "352099001761482", "", "Enter Valid First Device IMEI"},
                {"LN-2001", "Kiran Rao", "9988776655", IMEI_A, "", "Enter Second Device IMEI"},
                {"LN-2001", "Kiran Rao", "9988776655", IMEI_A, "35209900176149", "Enter Valid Second Device IMEI"},
        };
        for (String[] c : cases) {
            // The terms box stays checked here, so only the row's own fault can be reported.
            fill(a, c[0], c[1], c[2], c[3], c[4], true);
            click(a.findViewById(R.id.btnSubmit));
            assertEquals(c[5], content(ShadowDialog.getLatestDialog()));
        }
        // Every field is valid, so the unchecked terms box is the only fault left.
        fill(a, "LN-2001", "Kiran Rao", "9988776655", IMEI_A, IMEI_B, false);
        click(a.findViewById(R.id.btnSubmit));
        assertEquals(a.getString(R.string.contentTermsAndCondition), content(ShadowDialog.getLatestDialog()));

        // No progress dialog was shown, so none of the refused forms got as far as a request.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
    }

    // ---- scanning ----

    /** Opens the scanner from the button and creates its surface, as the dialog's window does. */
    private static ShadowSurfaceView.FakeSurfaceHolder openScanner(RegisterDeviceActivity a, int button) {
        // CameraSource needs a back-facing camera to open; the test registers one at id 0.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);

        click(a.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SurfaceView surface = dialog.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        // Robolectric never creates the surface itself, so the scanner's callbacks are run by
        // hand, as they would be when the dialog's window appears.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return holder;
    }

    /** The camera that the scanner's CameraSource has opened, or null. */
    private static Camera camera(RegisterDeviceActivity a) throws IllegalAccessException {
        Field field = null;
        // The field is found by its type rather than its name; it is read from the activity's
        // package-visible cameraSource.
        for (Field f : CameraSource.class.getDeclaredFields()) {
            if (f.getType() == Camera.class) {
                field = f;
            }
        }
        field.setAccessible(true);
        return (Camera) field.get(a.cameraSource);
    }

    /** Opens the scanner from the button, starts its camera and lets one frame "read" code. */
    private Dialog scan(RegisterDeviceActivity a, int button, String code) throws Exception {
        // The camera permission is granted before the scanner opens, so surfaceCreated can start
        // the camera at once, without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSurfaceView.FakeSurfaceHolder holder = openScanner(a, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Camera camera = camera(a);
        ShadowBarcodeDetector.code = code;
        // Hands CameraSource the first buffer it queued as one preview frame; the shadow detector
        // then reports code.
        shadowOf(camera).invokePreviewCallback(shadowOf(camera).getAddedCallbackBuffers().get(0));
        TextView barcodeText = dialog.findViewById(R.id.barcode_text);
        // Detection runs off the test thread, so the test waits until the dialog shows the scanned
        // text.
        waitUntil(() -> code.equals(barcodeText.getText().toString()));

        // what Android does when the dialog's surface goes away: the activity stops the camera
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        return dialog;
    }

    @Test
    public void scannedImeiFillsTheFieldOfItsButtonUnlessTheOtherFieldHoldsIt() throws Exception {
        RegisterDeviceActivity a = open();
        // A valid IMEI closes the dialog and fills the first field.
        assertFalse(scan(a, R.id.btnScan, IMEI_A).isShowing());
        assertEquals(IMEI_A, text(a, R.id.txtFirstIMEI));
        assertEquals("", text(a, R.id.txtSecondImeiNo));

        // The second button scans the IMEI already held in the first field; the dialog still
        // closes, but the second field stays empty.
        assertFalse(scan(a, R.id.btnScanSecond, IMEI_A).isShowing());
        assertEquals("", text(a, R.id.txtSecondImeiNo));

        assertFalse(scan(a, R.id.btnScanSecond, IMEI_B).isShowing());
        assertEquals(IMEI_B, text(a, R.id.txtSecondImeiNo));
        assertEquals(IMEI_A, text(a, R.id.txtFirstIMEI));

        // IMEI_B is already in the second field, so the first field keeps IMEI_A.
        assertFalse(scan(a, R.id.btnScan, IMEI_B).isShowing());
        assertEquals(IMEI_A, text(a, R.id.txtFirstIMEI));
    }

    @Test
    public void cameraGrantedFromTheOpenScannerStarts() throws Exception {
        RegisterDeviceActivity a = open();
        // Without the permission, opening the scanner requests it with the activity's request code
        // and does not open a camera yet.
        openScanner(a, R.id.btnScan);
        assertEquals(a.REQUEST_CAMERA_PERMISSION, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(camera(a));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Sends the grant result straight to the activity; the camera then opens without the
        // scanner being opened again.
        a.onRequestPermissionsResult(a.REQUEST_CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(camera(a));
    }

    @Test
    public void codeThatIsNoImeiOnlyShowsInTheScanner() throws Exception {
        RegisterDeviceActivity a = open();
        // This string fails the Luhn check (its sum is 51), so the dialog stays open and both
        // fields stay empty.
        Dialog dialog = scan(a, R.id.btnScan, "352099001761482");
        assertTrue(dialog.isShowing());
        assertEquals("", text(a, R.id.txtFirstIMEI));
        assertEquals("", text(a, R.id.txtSecondImeiNo));
    }
}
