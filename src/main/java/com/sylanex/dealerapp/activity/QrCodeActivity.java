/*
 * Displays two QR images loaded from fixed web addresses, one in a WebView and one in an ImageView
 * through Glide, and reloads both when the refresh button is pressed. onCreate marks the window
 * secure, then finds the views and attaches listeners before loadQrFromUrl fills both images, and
 * each refresh repeats that load.
 */
package com.sylanex.dealerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.utils.ClickGuard;

public class QrCodeActivity extends AppCompatActivity {

    private ImageView imageViewBack;
    private WebView myWebView;
    private ImageView imageViewQr2;
    private MaterialButton btnRefresh;
    private String qrUrl;
    private String qrUrl2;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_qr_code);
        initViews();
        initListener();
        loadQrFromUrl();

    }
    private void loadQrFromUrl() {
        qrUrl = "https://qrhost-a.example/app/step1_qr.png";
        qrUrl2 = "https://qrhost-b.example/app/user_app_qr.png";
        // The first image is shown as a page in the WebView; a plain WebViewClient keeps
        // navigation inside this view instead of handing it to a browser.
        myWebView.loadUrl(qrUrl);
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.getSettings().setJavaScriptEnabled(true);


        // Neither cache is used, so that refresh fetches the image again.
        Glide.with(this)
                .load(qrUrl2)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(imageViewQr2);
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
            public void onClick(View view) {
                loadQrFromUrl();
            }
        });
        ClickGuard.guard(btnRefresh);

    }

    private void initViews() {
        imageViewBack=findViewById(R.id.imageViewBack);
        myWebView=findViewById(R.id.imageViewQr);
        imageViewQr2=findViewById(R.id.imageViewQr2);
        btnRefresh=findViewById(R.id.btnRefresh);

    }
}
