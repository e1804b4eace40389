/*
 * Tests the pending and removed device lists against seeded server data. moveSneha moves device 2
 * into one of the lists through the API directly; open builds a screen and waits for its adapter;
 * names lays the list out at a fixed size so each row is bound and reads the customer names;
 * deleteFirstRow drives the ask, confirm and result dialogs and then waits for a new adapter.
 * Reloads are detected by adapter identity, because the screens install a new adapter on each
 * load. search types into the search box and waits for the row count to change.
 */
package com.sylanex.dealerapp.activity;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylanex.dealerapp.AppTestBase;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Pending and removed devices (seed: Rahul Deshmukh pending, Priya Nair removed). */
public class PendingAndRemovedDevicesTest extends AppTestBase {

    /** Moves seeded device 2 (Sneha Joshi) to Pending or Removed, as device detail does. */
    private void moveSneha(boolean removed) throws Exception {
        // The request body carries only device_id, here 2.
        JsonObject body = new JsonObject();
        body.addProperty("device_id", 2);
        // The call runs synchronously on the test thread, and its response is not checked.
        ApiInterface api = ApiClient.getInstance(app).getClient().create(ApiInterface.class);
        (removed ? api.remove_user(body) : api.pending_user(body)).execute();
    }

    private static <T extends Activity> RecyclerView open(Class<T> screen) {
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recyclerView);
        // The adapter is set only after the list arrives, so a non-null adapter marks the first
        // load as done.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        // Measuring and laying out at 1080 by 4000 pixels binds the rows; without layout
        // findViewHolderForAdapterPosition returns null. Every row has to fit in the 4000 pixel
        // height.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lblName)).getText().toString());
        }
        return names;
    }

    /** Deletes the first row: asks, deletes, tells, and reloads only once the answer is confirmed. */
    private static void deleteFirstRow(RecyclerView list, String resultTitle) {
        // The current adapter is kept so a reload can be detected by identity.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Called only to lay the list out, so row 0 has a view holder to tap.
        names(list);
        SweetAlertDialog ask = alertAfter(() -> click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llDelete)));
        assertEquals(list.getContext().getString(R.string.contentDelete), content(ask));
        SweetAlertDialog done = alertAfter(() -> confirm(ask));
        assertEquals(resultTitle, title(done));
        assertEquals("Device deleted successfully", content(done));
        assertEquals(View.VISIBLE, done.findViewById(R.id.success_frame).getVisibility());
        // The same adapter is still set, which shows no reload happened before the result alert
        // was confirmed.
        assertSame(before, list.getAdapter());
        confirm(done);
        // The reload starts only after the result is confirmed, so the wait comes after confirm.
        waitUntil(() -> list.getAdapter() != before);
    }

    @Test
    public void pendingDeviceIsDeletedAndTheRefreshedListReloadsWithoutIt() throws Exception {
        loggedIn();
        RecyclerView list = open(PendingDevicesActivity.class);
        assertEquals(List.of("Rahul Deshmukh"), names(list));

        moveSneha(false);
        // The refresh installs a new adapter, which is what the wait below looks for.
        RecyclerView.Adapter<?> first = list.getAdapter();
        click(((Activity) list.getContext()).findViewById(R.id.imgRefresh));
        waitUntil(() -> list.getAdapter() != first);
        // The device just moved to pending is listed first, ahead of the seeded one.
        assertEquals(List.of("Sneha Joshi", "Rahul Deshmukh"), names(list));

        deleteFirstRow(list, list.getContext().getString(R.string.titlePendingDevice));
        assertEquals(List.of("Rahul Deshmukh"), names(list));

        // the last one deleted, the reload finds none and no row is left
        deleteFirstRow(list, list.getContext().getString(R.string.titlePendingDevice));
        // Once the last row is deleted the reload finds no devices and leaves no adapter set.
        assertNull(list.getAdapter());
    }

    @Test
    public void errorStatusesForTheListAndForDeletesAreShown() throws Exception {
        loggedIn();
        moveSneha(true);
        RecyclerView pending = open(PendingDevicesActivity.class);
        RecyclerView removed = open(RemovedUsersActivity.class);
        // The failures are switched on only after both lists have loaded, so rows remain to tap
        // while every later request fails.
        everyRequestNotFound();
        String wrong = pending.getContext().getString(R.string.contentSomethingWentWrongMsg);

        Activity screen = (Activity) pending.getContext();
        // The refresh on the pending screen meets the error and shows the generic failure message.
        assertEquals(wrong, content(alertAfter(() -> click(screen.findViewById(R.id.imgRefresh)))));
        for (RecyclerView list : List.of(pending, removed)) {
            // Lays the list out so row 0 can be tapped.
            names(list);
            SweetAlertDialog ask = alertAfter(() -> click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llDelete)));
            assertEquals(wrong, content(alertAfter(() -> confirm(ask))));
        }
    }

    @Test
    public void removedDeviceIsDeletedAndTheListReloadsWithoutIt() throws Exception {
        loggedIn();
        moveSneha(true);
        RecyclerView list = open(RemovedUsersActivity.class);
        assertEquals(List.of("Sneha Joshi", "Priya Nair"), names(list));

        deleteFirstRow(list, list.getContext().getString(R.string.titleRemoveUser));
        assertEquals(List.of("Priya Nair"), names(list));
    }

    @Test
    public void searchKeepsTheRowsWhoseCustomerNameHoldsTheTextInAnyCaseAndClearingShowsAll() throws Exception {
        loggedIn();
        moveSneha(false);
        RecyclerView pending = open(PendingDevicesActivity.class);
        // "SNE" matches "Sneha Joshi" only, so matching ignores case.
        search(pending, "SNE");
        assertEquals(List.of("Sneha Joshi"), names(pending));
        // A phone number matches no row, because only customer names are searched.
        search(pending, "9345678012");   // Rahul's phone: names only
        assertEquals(List.of(), names(pending));
        search(pending, "");
        assertEquals(List.of("Sneha Joshi", "Rahul Deshmukh"), names(pending));

        moveSneha(true);
        RecyclerView removed = open(RemovedUsersActivity.class);
        search(removed, "nAiR");
        assertEquals(List.of("Priya Nair"), names(removed));
        search(removed, "353325109876544");   // Priya's IMEI: names only
        assertEquals(List.of(), names(removed));
        search(removed, "");
        assertEquals(List.of("Sneha Joshi", "Priya Nair"), names(removed));
    }

    private static void search(RecyclerView list, String text) {
        // Each call must change the row count, since the wait ends only when the count differs
        // from before.
        int before = list.getAdapter().getItemCount();
        ((TextView) ((Activity) list.getContext()).findViewById(R.id.txtSearch)).setText(text);
        // the filter runs on its own thread and publishes through the main looper
        waitUntil(() -> list.getAdapter().getItemCount() != before);
    }
}
