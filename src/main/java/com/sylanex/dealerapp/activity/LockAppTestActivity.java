/*
 * Shows the lock-app test layout and looks up its recycler view; no adapter or listeners are
 * attached here.
 */
package com.sylanex.dealerapp.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.adapter.LockAppTestAdapter;

public class LockAppTestActivity extends AppCompatActivity {

    private Button btnLock;
    private Button btnUnLock;
    private RecyclerView recyclerView;

    private LockAppTestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_app_test);
        initViews();
    }



    /**
     * Only the recycler view is looked up; no layout manager or adapter is set on it in this
     * method.
     */
    private void initViews() {

        recyclerView = findViewById(R.id.recyclerView);

    }
}
