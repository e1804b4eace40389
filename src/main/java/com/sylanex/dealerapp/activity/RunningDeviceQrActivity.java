/*
 * Shows a QR image fetched from a fixed web address in a window marked secure, with a back control
 * that closes the screen and a refresh button that runs the same load again. onCreate binds the
 * views before it sets the listeners or starts the load, because both of those use the fields that
 * initViews fills.
 */
package com.sylanex.dealerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.utils.ClickGuard;

public class RunningDeviceQrActivity extends AppCompatActivity {

    private ImageView imageViewBack , imageViewQr;
    private MaterialButton btnRefresh;
    private String qrUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the QR screen out of screenshots and recent-apps previews
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_running_device_qr);
        initViews();
        initListener();
        loadQrFromUrl();
    }

    /**
     * Glide loads the image asynchronously, tied to this activity's lifecycle, so each refresh
     * press starts a new request into the same ImageView; qrUrl is set to the same address every
     * time.
     */
    private void loadQrFromUrl() {
        qrUrl = "https://qr-host.example/files/running_app_qr.png";
        Glide.with(RunningDeviceQrActivity.this)
                .load(qrUrl)
                .apply(new RequestOptions())
                .into(imageViewQr);
    }

    private void initListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ClickGuard.guard(imageViewBack);

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQrFromUrl();
            }
        });
        ClickGuard.guard(btnRefresh);
    }

    private void initViews() {
        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewQr = findViewById(R.id.imageViewQr);
        btnRefresh = findViewById(R.id.btnRefresh);
    }
}
