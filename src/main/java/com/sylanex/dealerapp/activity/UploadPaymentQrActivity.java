/*
 * Lets the user photograph or pick a payment QR image, shrinks it, encodes it as Base64 JPEG and
 * posts it with the stored user id to the server. Tapping the image checks camera permission and
 * opens a two-choice dialog. The camera or gallery launcher then hands a Uri to handleImageUri,
 * which fills base64PaymentQr and the preview. The upload button calls sendToApi only when
 * WebClientService.isNull rejects that string, and shows an error alert otherwise. A server status
 * of "S" shows a confirmation whose button closes this screen and opens the dashboard.
 */
package com.sylanex.dealerapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.DeleteUserModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPaymentQrActivity extends AppCompatActivity {
    public ImageView imgPaymentQr;
    private MaterialButton btnPaymentQr;
    /**
     * Written only by handleImageUri's UI step and read by the upload button, which checks it with
     * WebClientService.isNull before sending.
     */
    private String base64PaymentQr = "";
    private int selectedImageType = 0; // 1 for payment QR
    /**
     * Content Uri of the file the camera writes into. It is kept in a field because TakePicture
     * reports only a boolean, so the result callback reads its target from here.
     */
    private Uri cameraImageUri;

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires. A cancelled pick gives a null Uri, which is ignored.
     */
    ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) handleImageUri(uri);
            });

    /**
     * On success the file at cameraImageUri is decoded. A cancelled or failed capture leaves the
     * previous preview and Base64 string unchanged.
     */
    ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), success -> {
                if (success) handleImageUri(cameraImageUri);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_payment_qr);
        initViews();
        initListener();
    }

    private void initListener() {
        imgPaymentQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this click only requests it, with code 101.
                // showPicker(1) runs only when permission is already granted, even though the
                // gallery option does not use the camera.
                if (ContextCompat.checkSelfPermission(UploadPaymentQrActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadPaymentQrActivity.this, new String[]{Manifest.permission.CAMERA}, 101);
                } else {
                    showPicker(1);
                }
            }
        });

        btnPaymentQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WebClientService.isNull(base64PaymentQr)) {
                    sendToApi(base64PaymentQr);
                }else {
                    new SweetAlertDialog(UploadPaymentQrActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleUploadQr))
                            .setContentText("upload payment qr image")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).show();
                }
            }
        });
    }

    private void initViews() {
        imgPaymentQr = findViewById(R.id.imgPaymentQr);
        btnPaymentQr = findViewById(R.id.btnPaymentQr);
    }

    /**
     * Records which slot the chosen image fills. Index 0 prepares a fresh cache file and launches
     * the camera; any other index opens the image-only system picker.
     */
    private void showPicker(int type) {
        selectedImageType = type;
        String[] options = {"Take Photo", "Choose from Gallery"};
        new AlertDialog.Builder(this).setTitle("Select Image").setItems(options, (dialog, which) -> {
            if (which == 0) {
                // Each capture gets a new timestamped file under cache/images. The authority built
                // from the package name must match a FileProvider declared for the app, or
                // getUriForFile throws.
                File imagesDir = new File(getCacheDir(), "images");
                if (!imagesDir.exists()) imagesDir.mkdirs();
                cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imagesDir, "temp_image_" + System.currentTimeMillis() + ".jpg"));
                cameraLauncher.launch(cameraImageUri);
            } else {
                galleryLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            }
        }).show();
    }

    /**
     * Decodes the full image, scales its longer side to 800 px, compresses it to JPEG at quality
     * 70 and Base64-encodes it with NO_WRAP, so the JSON value has no line breaks. For example, a
     * 4000x3000 photo becomes an 800x600 JPEG before encoding.
     */
    private void handleImageUri(Uri uri) {
        if (uri == null) return;
        try {
            InputStream is = getContentResolver().openInputStream(uri);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Decodes the pixels, not just the dimensions, so the full-size bitmap is held in
            // memory before resizing.
            opt.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
            if (is != null) is.close();

            // decodeStream returns null for data it cannot read as an image, and also when
            // openInputStream returned null.
            if (bitmap == null) {
                Log.e("ImageError", "Bitmap is null. Path: " + uri.toString());
                Toast.makeText(this, "Could not decode image", Toast.LENGTH_SHORT).show();
                return;
            }

            Bitmap resized = getResizedBitmap(bitmap, 800);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            resized.compress(Bitmap.CompressFormat.JPEG, 70, out);

            final String base64String = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);

            // Result callbacks arrive on the main thread, so this runs at once. The preview and
            // Base64 string change only when selectedImageType is 1, as showPicker(1) sets it.
            runOnUiThread(() -> {
                if (selectedImageType == 1) { imgPaymentQr.setImageBitmap(resized); base64PaymentQr = base64String; }
            });

        } catch (Exception | OutOfMemoryError e) {
            // Any open, decode or compress error, running out of memory included, ends here, and
            // base64PaymentQr keeps its previous value.
            Log.e("ImageError", "Error: " + e.getMessage());
            Toast.makeText(this, "Failed to process: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

        }
    }

    // Scales so that the longer side equals maxSize, keeping the aspect ratio
    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int w = image.getWidth(), h = image.getHeight();
        // Worked example: 1200x1600 gives ratio 0.75, so the else branch sets h=800 and w=600. A
        // square image also takes the else branch and becomes 800x800.
        float ratio = (float) w / h;
        if (ratio > 1) { w = maxSize; h = (int) (maxSize / ratio); }
        else { h = maxSize; w = (int) (maxSize * ratio); }
        return Bitmap.createScaledBitmap(image, w, h, true);
    }



    /**
     * Shows a progress dialog, builds a JSON body of agent_id and payment_qr, and enqueues the
     * upload. The dialog is dismissed on every callback path and in the catch.
     */
    private void sendToApi(String payment_qr) {
        try {
            WebClientService.showProgressDialog(this,"Please Wait");

            ApiInterface apiService = ApiClient.getInstance(this).getClient().create(ApiInterface.class);

            JsonObject jsonObject = new JsonObject();
            // Integer.valueOf throws NumberFormatException if the stored id is not numeric. The
            // outer catch then closes the dialog and only prints the stack trace, with no alert.
            jsonObject.addProperty("agent_id", Integer.valueOf(SharedPrefManager.getInstance(this).getUserId()));
            jsonObject.addProperty("payment_qr", payment_qr);

            Call<DeleteUserModel> call = apiService.uploadPaymentQr(jsonObject);
            call.enqueue(new Callback<DeleteUserModel>() {
                @Override
                public void onResponse(Call<DeleteUserModel> call, @NonNull Response<DeleteUserModel> response) {

                    // When an HTTP success carries a body, the body's status decides the outcome:
                    // "S" shows the server message as a success, and any other value shows it as
                    // an error.
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        if("S".equals(response.body().getStatus())){
                            new SweetAlertDialog(UploadPaymentQrActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(getString(R.string.titleUploadQr))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();

                                            // finish() runs before the dashboard is started, so
                                            // this screen is removed from the back stack and Back
                                            // from the dashboard does not return here.
                                            finish();
                                            Intent intent = new Intent(UploadPaymentQrActivity.this, DashboardActivity.class);
                                            startActivity(intent);
                                        }
                                    }).show();

                        }else{
                            new SweetAlertDialog(UploadPaymentQrActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleUploadQr))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }).show();
                        }
                    } else {
                        // The HTTP message is wrapped in a Throwable, but onFailure shows a fixed
                        // string, so the user never sees that message.
                        onFailure(call, new Throwable(response.message()));
                    }

                }

                @Override
                public void onFailure(@NonNull Call<DeleteUserModel> call, Throwable t) {
                    // Transport failures, such as no network, arrive here, and from onResponse an
                    // error status or an empty body. All close the progress dialog.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(UploadPaymentQrActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleUploadQr))
                            .setContentText(getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            });
        } catch (Exception ex) {
            // Reached only when building or enqueuing the call throws, such as by the id parse
            // above.
            WebClientService.dismissProgressDialog();
            ex.printStackTrace();
        }
    }
}
