/*
 * Hosts three bottom-navigation screens in one container and switches between them by hiding every
 * tagged fragment, then showing or adding the one picked. onCreate looks up the views, wires the
 * selection listener, asks for notification permission where it is required and fetches a
 * messaging token. Only after that does it select a tab, so the listener is already in place when
 * setSelectedItemId fires it. selectedMenuItemId is written by the listener, saved across
 * recreation and read by the back handler, which returns to the home tab before letting the
 * activity close.
 */
package com.sylanex.dealerapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.fragment.DeviceListFragment;
import com.sylanex.dealerapp.fragment.HomeFragment;
import com.sylanex.dealerapp.fragment.SupportFragment;

public class DashboardActivity extends AppCompatActivity {
    private static final String TAG = "DashboardActivity";
    BottomNavigationView bottomNavigationView;
    private DrawerLayout drawerLayout;
    private FrameLayout container;

    private static final String TAG_HOME = "home_fragment";
    private static final String TAG_DEVICE_LIST = "device_list_fragment";
    private static final String TAG_SUPPORT = "support_fragment";
    /**
     * Last tab id the listener accepted. It stays 0 until the first selection in onCreate runs the
     * listener.
     */
    private int selectedMenuItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        initViews();
        setUpBottomNavigation();
        requestNotificationPermission();
        createToken();

        // The fragment manager restores tagged fragments on recreation, so re-selecting the saved
        // id runs the listener, and loadFragment finds the restored fragment by tag and shows it
        // instead of adding a duplicate.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        } else {
            selectedMenuItemId = savedInstanceState.getInt("selected_item_id", R.id.nav_home);
            bottomNavigationView.setSelectedItemId(selectedMenuItemId);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_item_id", selectedMenuItemId);
    }

    /**
     * Requests the messaging registration token asynchronously. A failure is only logged, and a
     * success only logs that a token arrived; the token value is not stored or sent from here.
     */
    private void createToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    Log.d(TAG, "FCM Token received");
                    System.out.println("FCM Token received");
                });
    }

    private void setUpBottomNavigation() {
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An unknown menu id leaves fragment null, so the listener returns false, the bar
                // keeps its previous selection and selectedMenuItemId is unchanged. A new instance
                // is built on every pick, even when loadFragment will reuse an existing one.
                Fragment fragment = null;
                String tag = null;
                int id = item.getItemId();
                if (id == R.id.nav_home) {
                    fragment = new HomeFragment();
                    tag = TAG_HOME;
                } else if (id == R.id.nav_device_list) {
                    fragment = new DeviceListFragment();
                    tag = TAG_DEVICE_LIST;

                } else if (id == R.id.nav_support) {
                    fragment = new SupportFragment();
                    tag = TAG_SUPPORT;
                }

                if (fragment != null) {
                    loadFragment(fragment, tag);
                    selectedMenuItemId = id;
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Hides each added tab fragment, then shows the fragment that already has the wanted tag, or
     * adds the passed instance under that tag. Hidden fragments stay added, so their state
     * survives tab switches. Example: home, then device list adds both; picking home again hides
     * device list and shows the original home fragment, and the new instance is discarded.
     */
    private void loadFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment homeFragment = fragmentManager.findFragmentByTag(TAG_HOME);
        Fragment deviceListFragment = fragmentManager.findFragmentByTag(TAG_DEVICE_LIST);
        Fragment supportFragment = fragmentManager.findFragmentByTag(TAG_SUPPORT);
        if (homeFragment != null && homeFragment.isAdded()) {
            fragmentTransaction.hide(homeFragment);
        }
        if (deviceListFragment != null && deviceListFragment.isAdded()) {
            fragmentTransaction.hide(deviceListFragment);
        }
        if (supportFragment != null && supportFragment.isAdded()) {
            fragmentTransaction.hide(supportFragment);
        }
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        if (existingFragment == null) {
            fragmentTransaction.add(R.id.container, fragment, tag);
        } else {
            fragmentTransaction.show(existingFragment);
        }
        fragmentTransaction.commit();
    }

    private void initViews() {
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        container = findViewById(R.id.container);
        drawerLayout = findViewById(R.id.drawerlayout);
    }

    /**
     * Below Android 13 no runtime grant is needed, so nothing is asked. The request code sent is
     * 101.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101
                );
            }
        }
    }

    /**
     * Back first closes an open start drawer, then jumps to the home tab, and only closes the
     * activity from home. Example: on support, back shows home; a second back leaves.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (selectedMenuItemId != R.id.nav_home) {
                bottomNavigationView.setSelectedItemId(R.id.nav_home);
            } else {
                super.onBackPressed();
            }
        }

    }
}
