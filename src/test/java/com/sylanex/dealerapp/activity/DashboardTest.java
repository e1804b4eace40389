/*
 * Drives the dashboard and the device-list screens in Robolectric against the seeded stub. Covered
 * are the tab switching (checked by fragment tag and hidden state), the order in which back
 * presses close the drawer, return home and leave, the home counters and the screens each card
 * opens, filtering by search box and status spinner, and lock and unlock from a row. Server
 * answers arrive on the main looper, so assertions wait through waitUntil, often until the
 * RecyclerView's adapter has been replaced by a new one. row and rows force a tall layout, so
 * every row has a view holder to read.
 */
package com.sylanex.dealerapp.activity;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.searchablespinner.SearchableSpinner;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Dashboard tabs, home counts and cards, device list with spinner, search, lock / unlock. */
public class DashboardTest extends AppTestBase {

    /**
     * Firebase is initialised with the test application before any dashboard is built, and the
     * seeded dealer is stored as logged in; the tabs test then expects the token fetch to fail and
     * be logged.
     */
    @Before
    public void firebaseAsOnADevice() {
        FirebaseApp.initializeApp(app);
        loggedIn();
    }

    /**
     * Removes the Firebase instances this test made, so the next test's initializeApp does not
     * meet a default app that already exists.
     */
    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * A fragment counts as shown only while it is added and not hidden, so a tab fragment that is
     * still held by the manager but hidden reads false.
     */
    private static boolean shown(DashboardActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tabsSwitchAndBackClosesDrawerThenReturnsHomeThenLeaves() {
        DashboardActivity a = dashboard();
        waitUntil(() -> shown(a, "home_fragment"));
        // On start the dashboard asks for the notification permission with request code 101.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        waitUntil(() -> ShadowLog.getLogsForTag("DashboardActivity").stream()
                .anyMatch(l -> l.msg.equals("Fetching FCM registration token failed")));

        // click moves the clock two seconds ahead first, so each tab click passes the click guard.
        click(a.findViewById(R.id.nav_support));
        waitUntil(() -> shown(a, "support_fragment"));
        click(a.findViewById(R.id.nav_device_list));
        waitUntil(() -> shown(a, "device_list_fragment"));
        assertFalse(shown(a, "home_fragment") || shown(a, "support_fragment"));

        DrawerLayout drawer = a.findViewById(R.id.drawerlayout);
        // The drawer is opened without animation, so the first back press has an open drawer to
        // close and must not change tabs.
        drawer.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Closing is animated, so each pass moves the clock 100 ms and draws a frame until the
        // drawer reports closed; the device-list tab has to stay in place through this.
        waitUntil(() -> { // the drawer slides shut as frames are drawn
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            a.getWindow().getDecorView().draw(canvas);
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        assertTrue(shown(a, "device_list_fragment"));

        // From a tab other than home, back goes home rather than finishing; only a back press on
        // home finishes the activity.
        a.onBackPressed();
        waitUntil(() -> shown(a, "home_fragment"));
        assertFalse(shown(a, "device_list_fragment") || a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeShowsTheDealersCountsAndEachCardOpensItsScreenAndCountsAgainOnReturn() {
        // The controller is kept so the dashboard can be paused while another screen changes a
        // device, then resumed so it loads its counts again.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity a = controller.get();
        TextView total = a.findViewById(R.id.lblTotalKeyCount);
        // The total changing to 50 shows that the counts have loaded. With the seed, 50 keys split
        // into 4 used and 46 available, and the seeded devices give 2 active, 1 pending, 1 locked,
        // 1 removed and 0 activated today.
        waitUntil(() -> total.getText().toString().equals("50"));
        int[] labels = {R.id.lblActiveDeviceCount, R.id.lblPendingDevicesCount, R.id.lblLockedDeviceCount,
                R.id.lblRemovedDeviceCount, R.id.lblTodayActivationCount, R.id.lblUsedKeyCount, R.id.lblAvailableKey};
        String[] expected = {"2", "1", "1", "1", "0", "4", "46"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(expected[i], ((TextView) a.findViewById(labels[i])).getText().toString());
        }

        int[] cards = {R.id.cardRegisterDevice, R.id.cardPendingDevices, R.id.cardRemoveDevices, R.id.cardViewInfo,
                R.id.cardInstallationVideo, R.id.cardQrCode, R.id.cardRunningQr, R.id.cardSupport};
        Class<?>[] screens = {RegisterDeviceActivity.class, PendingDevicesActivity.class, RemovedUsersActivity.class,
                DeviceListActivity.class, InstallationVideoActivity.class, QrCodeActivity.class,
                RunningDeviceQrActivity.class, SupportActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass reads only the screen
        // that its own card started.
        for (int i = 0; i < cards.length; i++) {
            click(a.findViewById(cards[i]));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        // Sneha Joshi's device is locked on its detail screen; back on the dashboard, Locked is 2.
        controller.pause();
        // Device 2 starts Unlocked; the success alert after the lock click shows that the server
        // has changed it. The resume then reloads the counts, and Locked goes from 1 to 2.
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class,
                new Intent(app, DeviceDetailActivity.class).putExtra("Id", 2)).setup().get();
        alertAfter(() -> click(detail.findViewById(R.id.linlayLock)));
        controller.resume();
        TextView locked = a.findViewById(R.id.lblLockedDeviceCount);
        waitUntil(() -> locked.getText().toString().equals("2"));
    }

    @Test
    public void countsTheServerLeavesOutShowAsZero() throws Exception {
        // The server's answer holds only used_key, so every other label must fall back to "0"
        // instead of staying empty or failing.
        HttpServer partial = localServer("{\"used_key\":7}", null);
        try {
            DashboardActivity a = dashboard();
            TextView used = a.findViewById(R.id.lblUsedKeyCount);
            waitUntil(() -> used.getText().toString().equals("7"));
            assertEquals("0", ((TextView) a.findViewById(R.id.lblActiveDeviceCount)).getText().toString());
            assertEquals("0", ((TextView) a.findViewById(R.id.lblAvailableKey)).getText().toString());
        } finally {
            // stop(0) closes the local server at once, without waiting for open exchanges to
            // finish.
            partial.stop(0);
        }
    }

    @Test
    public void deviceListFromHomeCardFiltersBySpinnerAndSearch() throws Exception {
        DashboardActivity home = dashboard();
        // The card's intent is built into a DeviceListActivity, so the list screen gets the same
        // extras the dashboard gave it.
        click(home.findViewById(R.id.cardViewInfo));
        Intent intent = shadowOf(home).getNextStartedActivity();
        filtersBySpinnerAndSearch(Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get().getWindow().getDecorView());
    }

    @Test
    public void deviceListTabFiltersBySpinnerAndSearch() throws Exception {
        DashboardActivity a = dashboard();
        // The same filtering checks run against the view of the device-list tab's fragment.
        filtersBySpinnerAndSearch(deviceTab(a));
    }

    private static View deviceTab(DashboardActivity a) {
        click(a.findViewById(R.id.nav_device_list));
        waitUntil(() -> shown(a, "device_list_fragment"));
        // requireView throws if the fragment has no view yet, which the wait above rules out.
        return a.getSupportFragmentManager().findFragmentByTag("device_list_fragment").requireView();
    }

    /** The search box narrows the rows on lower-cased text, then the spinner's dialog picks a status. */
    private void filtersBySpinnerAndSearch(View root) throws Exception {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter() != null);
        // The seed gives three devices in this order, one each Locked, Unlocked and Pending.
        assertEquals(List.of("Amit Patil:Locked", "Sneha Joshi:Unlocked", "Rahul Deshmukh:Pending"), rows(rv));
        ((EditText) root.findViewById(R.id.txtSearch)).setText("TATA CAP");
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Sneha Joshi:Unlocked"), rows(rv));
        ((EditText) root.findViewById(R.id.txtSearch)).setText("");
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);

        SearchableSpinner spinner = root.findViewById(R.id.spinStatus);
        // A status pick puts a new adapter in place later; the adapter present just after the pick
        // is captured, so the wait ends only on its replacement.
        choose(spinner, "", "Locked");
        RecyclerView.Adapter<?> all = rv.getAdapter();
        waitUntil(() -> rv.getAdapter() != all);
        assertEquals(List.of("Amit Patil:Locked"), rows(rv));

        choose(spinner, "UNL", "Unlocked");
        RecyclerView.Adapter<?> locked = rv.getAdapter();
        waitUntil(() -> rv.getAdapter() != locked);
        // After "UNL" the dialog list held one entry, at position 0, yet the spinner reports 2:
        // the selection is the item's position in the spinner's full list.
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals(List.of("Sneha Joshi:Unlocked"), rows(rv));

        // Picking the placeholder item removes the status filter, and all three rows return.
        choose(spinner, "", "Select Status");
        RecyclerView.Adapter<?> unlocked = rv.getAdapter();
        waitUntil(() -> rv.getAdapter() != unlocked);
        assertEquals(3, rv.getAdapter().getItemCount());

        // with no unlocked device left, choosing Unlocked takes the rows away
        JsonObject lock = new JsonObject();
        // Device 2 is locked straight through the API, with a synchronous call on the test thread,
        // so no Unlocked device is left. Filtering by Unlocked then leads to the no-data alert and
        // leaves the RecyclerView with no adapter.
        lock.addProperty("status", "Locked");
        ApiClient.getInstance(app).getClient().create(ApiInterface.class).toggleStatus(2, lock).execute();
        SweetAlertDialog none = alertAfter(() -> choose(spinner, "UNL", "Unlocked"));
        assertEquals(app.getString(R.string.contentnoData), content(none));
        assertNull(rv.getAdapter());
    }

    /** Taps the spinner, types into its dialog's search box and picks the one item left with that text. */
    private static void choose(SearchableSpinner spinner, String typed, String item) {
        // The click opens the spinner's searchable dialog, which becomes the latest dialog.
        click(spinner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search)).setText(typed);
        ListView list = dialog.findViewById(R.id.listItems);
        // With nothing typed there is nothing to wait for; otherwise the wait lasts until
        // filtering leaves exactly one entry.
        waitUntil(() -> typed.isEmpty() || list.getAdapter().getCount() == 1);
        int position = 0;
        // Linear search for the item by its text; if it is not in the list the index runs past the
        // end and getItem throws.
        while (!item.equals(list.getAdapter().getItem(position))) {
            position++;
        }
        // A null view is enough for performItemClick; the pick must also close the dialog.
        list.performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lockThenUnlockARowReloadsItsStatusAndARowOpensItsDetail() {
        DashboardActivity a = dashboard();
        RecyclerView rv = deviceTab(a).findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter() != null);

        // Row 1 is device 2, which starts Unlocked: the first pass locks it and the second unlocks
        // it, each through a confirm alert with the matching title.
        String[] after = {"Sneha Joshi:Locked", "Sneha Joshi:Unlocked"};
        String[] titles = {a.getString(R.string.titleLock), a.getString(R.string.titleUnLock)};
        for (int i = 0; i < 2; i++) {
            // The row is looked up again on each pass, because every reload installs a new adapter
            // and the old row views are stale.
            TextView control = row(rv, 1).findViewById(R.id.linlayLock);
            assertEquals(i == 0 ? "Lock" : "Unlock", control.getText().toString());
            SweetAlertDialog alert = alertAfter(() -> click(control));
            assertEquals(titles[i], title(alert));
            RecyclerView.Adapter<?> before = rv.getAdapter();
            // confirm clicks the button and idles the looper; the status reload then shows up as a
            // replaced adapter.
            confirm(alert);
            waitUntil(() -> rv.getAdapter() != before);
            assertEquals(after[i], rows(rv).get(1));
        }

        // Tapping row 0 opens the detail screen for device 1, passed in the "Id" extra.
        click(row(rv, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("Id", 0));
    }

    /**
     * The RecyclerView is laid out 8000 px tall so that every row gets a view holder;
     * findViewHolderForAdapterPosition gives null for a row that was not laid out, and itemView
     * would then throw.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(8000, EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** "customer:status" of each row shown. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            out.add(((TextView) r.findViewById(R.id.lblName)).getText() + ":" + ((TextView) r.findViewById(R.id.lblStatus)).getText());
        }
        return out;
    }
}
