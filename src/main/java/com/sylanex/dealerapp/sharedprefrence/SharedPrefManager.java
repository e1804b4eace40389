package com.sylanex.dealerapp.sharedprefrence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in dealer's profile in the app's SharedPreferences. LoginActivity saves it and
 * the other screens read the user id from here.
 */
public class SharedPrefManager {

    private static final String PREF_NAME = "dealer_pref";
    private static final String KEY_USER_ID = "user_id";

    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public void saveUserId(String name, String phone, String agentShop, int id, String email,
                           String address, String city, String state, String pinCode) {
        preferences.edit()
                .putInt(KEY_USER_ID, id)
                .putString("name", name)
                .putString("phone", phone)
                .putString("agent_shop", agentShop)
                .putString("email", email)
                .putString("address", address)
                .putString("city", city)
                .putString("state", state)
                .putString("pincode", pinCode)
                .apply();
    }

    /**
     * 0 when nobody has logged in.
     */
    public int getUserId() {
        return preferences.getInt(KEY_USER_ID, 0);
    }
}
