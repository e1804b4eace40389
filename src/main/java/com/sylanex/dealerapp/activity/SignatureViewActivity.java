/*
 * Lets the user draw a signature, turns it into a Base64 PNG string, and uploads it with the
 * device id this screen was started with. The submit handler runs three steps in order: it takes
 * the bitmap from SignatureView, encodes it, then posts it; clear only resets the drawing. A reply
 * is judged first by HTTP success and then by the body's status field, and only a status of "S"
 * closes the screen after the user confirms.
 */
package com.sylanex.dealerapp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.DeleteUserModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.utils.SignatureView;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignatureViewActivity extends AppCompatActivity {

    private SignatureView signatureView;
    /**
     * Read from the launching intent's "deviceId" extra; when that extra is absent, getIntExtra
     * returns 0, and 0 is sent as device_id.
     */
    private int deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_view);
        deviceId = getIntent().getIntExtra("deviceId", 0);
        signatureView = findViewById(R.id.signature_view);
        Button btnClear = findViewById(R.id.btn_clear);
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnClear.setOnClickListener(view -> signatureView.clear());
        // Each press encodes and uploads whatever the view holds at that moment.
        btnSubmit.setOnClickListener(view -> {
            Bitmap signatureBitmap = signatureView.getSignatureBitmap();
            String base64 = convertBitmapToBase64(signatureBitmap);
            sendToApi(base64);
        });

    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the output; Base64.DEFAULT wraps
     * the output with line breaks every 76 characters, and those breaks stay inside the JSON
     * string that is sent.
     */
    private String convertBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    private void sendToApi(String base64Signature) {
        try {
            WebClientService.showProgressDialog(SignatureViewActivity.this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(SignatureViewActivity.this).getClient().create(ApiInterface.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("device_id", deviceId);
            jsonObject.addProperty("signature", base64Signature);

            // The reply is parsed as DeleteUserModel, and only its status and message are read
            // here.
            Call<DeleteUserModel> call = apiInterface.uploadSignature(jsonObject);
            call.enqueue(new Callback<DeleteUserModel>() {
                @Override
                public void onResponse(Call<DeleteUserModel> call, Response<DeleteUserModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // A status of "S" gives a success alert whose confirm button closes the
                        // screen; any other value, including null, gives an error alert that
                        // leaves the screen open for another try.
                        if ("S".equals(response.body().getStatus())) {
                            new SweetAlertDialog(SignatureViewActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(getString(R.string.titleSignature))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            new SweetAlertDialog(SignatureViewActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleSignature))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // Non-2xx replies and empty bodies are passed to onFailure with the HTTP
                        // reason phrase wrapped in a Throwable, so they share its dialog dismissal
                        // and generic message; the phrase itself is never shown.
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<DeleteUserModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(SignatureViewActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleSignature))
                            .setContentText(getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();

                                }
                            }).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown before enqueue, closing the progress dialog without showing
            // any alert.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
