/*
 * Shows support phone numbers and an email address, and turns a tap on each row into a dialer
 * screen or a Gmail compose screen. Each row passes on the text its label shows at click time, so
 * the contact values come from the layout, not from this class.
 */
package com.sylanex.dealerapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sylanex.dealerapp.R;

public class SupportActivity extends AppCompatActivity {
    private TextView lblSupportContactNo, lblSupportContactNo2, lblSupportEmail;
    private LinearLayout linlayCall, linlayCall2, linlayEmail;
    private ImageView imageViewBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        initViews();
        initListener();
    }

    private void initListener() {
        linlayCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialer(lblSupportContactNo.getText().toString());
            }
        });
        linlayCall2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialer(lblSupportContactNo2.getText().toString());
            }
        });
        linlayEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEmail(lblSupportEmail.getText().toString());
            }
        });
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        lblSupportContactNo = findViewById(R.id.lblSupportContactNo);
        lblSupportContactNo2 = findViewById(R.id.lblSupportContactNo2);
        lblSupportEmail = findViewById(R.id.lblSupportEmail);
        linlayCall = findViewById(R.id.linlayCall);
        linlayCall2 = findViewById(R.id.linlayCall2);
        linlayEmail = findViewById(R.id.linlayEmail);
        imageViewBack = findViewById(R.id.imageViewBack);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
     * label text is added after "tel:" unchanged.
     */
    private void openDialer(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * The message goes to the single label address, with a fixed subject and body. setPackage
     * limits the intent to the Gmail app, so when Gmail is not installed, startActivity throws
     * ActivityNotFoundException and a short toast is shown in place of a chooser.
     */
    private void openEmail(String emailAddress) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        email.putExtra(Intent.EXTRA_TEXT, "Email body");
        email.setPackage("com.google.android.gm");
        try {
            startActivity(email);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Gmail app not found", Toast.LENGTH_SHORT).show();
        }
    }
}
