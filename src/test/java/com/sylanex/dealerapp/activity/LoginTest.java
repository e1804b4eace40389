/*
 * Covers logging in and signing up. login builds LoginActivity and fills both fields without
 * pressing anything; each test then clicks verify and checks either success, meaning the activity
 * is finishing, a Dashboard intent was started and SharedPrefManager holds the user id, or the
 * alert or dialog title that names the refused field. The validation tests also check that no
 * ProgressDialog was ever shown, taking its absence to mean no request began. Success cases use
 * the seeded dealer's phone, password and id.
 */
package com.sylanex.dealerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Log in, sign up. */
public class LoginTest extends AppTestBase {

    /**
     * Fills the phone and password fields only; the caller decides when to press verify.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.txtMobileNo)).setText(phone);
        ((TextView) activity.findViewById(R.id.txtPassword)).setText(password);
        return activity;
    }

    @Test
    public void seededDealerLogsInAndReachesTheDashboard() {
        LoginActivity activity = login(DEALER_PHONE, DEALER_PASSWORD);
        click(activity.findViewById(R.id.btnVerify));
        // Login ends after the server answers, so the test waits for the activity to finish before
        // reading the next started intent.
        waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The logged-in dealer's id is what SharedPrefManager keeps for later screens.
        assertEquals(DEALER_ID, SharedPrefManager.getInstance(app).getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheDealerCanTryAgain() {
        LoginActivity activity = login(DEALER_PHONE, "wrong");
        SweetAlertDialog alert = alertAfter(() -> click(activity.findViewById(R.id.btnVerify)));

        assertEquals(activity.getString(R.string.titleLogin), title(alert));
        assertEquals("Invalid phone or password", content(alert));
        // Dismissing the failure alert must leave the screen open, and a stored id of 0 shows no
        // user was saved.
        confirm(alert);
        assertFalse(activity.isFinishing());
        assertEquals(0, SharedPrefManager.getInstance(app).getUserId());

        ((TextView) activity.findViewById(R.id.txtPassword)).setText(DEALER_PASSWORD);
        click(activity.findViewById(R.id.btnVerify));
        waitUntil(activity::isFinishing);
        assertEquals(DEALER_ID, SharedPrefManager.getInstance(app).getUserId());
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutARequest() {
        LoginActivity activity = login("", DEALER_PASSWORD);
        click(activity.findViewById(R.id.btnVerify));
        // ShadowDialog.getLatestDialog is the last dialog shown, and its title names the field
        // that was refused.
        assertEquals(activity.getString(R.string.titleMobileNo), title(ShadowDialog.getLatestDialog()));

        ((TextView) activity.findViewById(R.id.txtMobileNo)).setText(DEALER_PHONE);
        ((TextView) activity.findViewById(R.id.txtPassword)).setText("");
        click(activity.findViewById(R.id.btnVerify));
        assertEquals(activity.getString(R.string.titlePassword), title(ShadowDialog.getLatestDialog()));

        // Both refusals happen before any request: a ProgressDialog among the shown dialogs would
        // mean one had started.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
    }

    @Test
    public void signedUpDealerCanLogIn() {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.lblSignUp).performClick();
        Intent signUpIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signUpIntent.getComponent().getClassName());

        // The sign-up screen is built from the intent the login screen started, as the app would
        // launch it.
        SignInActivity signUp = Robolectric.buildActivity(SignInActivity.class, signUpIntent).setup().get();
        fillSignUp(signUp, "Asha Devi", "9123456780", "Asha Phones", "secret1", "560001", "5 MG Road", "Bengaluru", "Karnataka");
        SweetAlertDialog alert = alertAfter(() -> click(signUp.findViewById(R.id.btnProceed)));
        assertEquals(signUp.getString(R.string.titleSignUp), title(alert));
        confirm(alert);
        assertTrue(signUp.isFinishing());

        LoginActivity activity = login("9123456780", "secret1");
        click(activity.findViewById(R.id.btnVerify));
        waitUntil(activity::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A new dealer gets an id different from the seeded one.
        assertTrue(SharedPrefManager.getInstance(app).getUserId() != DEALER_ID);
    }

    @Test
    public void signUpRefusesEachEmptyFieldAndAShortPincodeInFormOrder() {
        SignInActivity signUp = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Values and titles are both in form order and match the ids in fillSignUp by position.
        String[] good = {"Asha Devi", "9123456780", "Asha Phones", "secret1", "560001", "5 MG Road", "Bengaluru", "Karnataka"};
        int[] titles = {R.string.titleName, R.string.titleMobileNo, R.string.titleShopName, R.string.titlePassword,
                R.string.titlePincode, R.string.titleAddress, R.string.titleCity, R.string.titleState};
        for (int i = 0; i < good.length; i++) {
            // Each round clones the good values and blanks only field i; for i = 4 the pincode is
            // empty and the pincode title is expected.
            String[] values = good.clone();
            values[i] = "";
            fillSignUp(signUp, values);
            click(signUp.findViewById(R.id.btnProceed));
            assertEquals(signUp.getString(titles[i]), title(ShadowDialog.getLatestDialog()));
        }
        String[] shortPin = good.clone();
        // 56001 has five digits against the six of 560001, so with every other field filled the
        // pincode title is expected.
        shortPin[4] = "56001";
        fillSignUp(signUp, shortPin);
        click(signUp.findViewById(R.id.btnProceed));
        assertEquals(signUp.getString(R.string.titlePincode), title(ShadowDialog.getLatestDialog()));

        // No ProgressDialog for any of the nine refusals shows none of them reached the server.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
    }

    /**
     * v must hold at least eight values in the same order as ids; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void fillSignUp(SignInActivity a, String... v) {
        int[] ids = {R.id.txtName, R.id.txtMobileNo, R.id.txtShopName, R.id.txtPassword, R.id.txtPincode,
                R.id.txtAddress, R.id.txtCity, R.id.txtState};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(v[i]);
        }
    }
}
