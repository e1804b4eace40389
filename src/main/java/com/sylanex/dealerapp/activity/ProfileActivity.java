/*
 * Lets a dealer load, edit and resubmit their profile. On creation it fetches the stored profile
 * into the form. The user can then attach a profile photo and a payment QR image from the camera
 * or the gallery, and the form is validated and posted as JSON. Image handling runs on shared
 * static state: before a camera, gallery or photo picker result comes back, this activity sets
 * ImageCompressionAsyncTask's callingClass, callingImageView and imageName, and then starts that
 * task on the chosen file path. The form submits fileBase64Image slots 0 and 1, which this class
 * only allocates and reads. Camera and older gallery results come back through onActivityResult by
 * request code, and API 33 and later use a registered photo picker launcher.
 */
package com.sylanex.dealerapp.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetProfileDataModel;
import com.sylanex.dealerapp.retrofitModel.GetProfileModel;
import com.sylanex.dealerapp.retrofitModel.ProfileModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.utils.FileUtils;
import com.sylanex.dealerapp.utils.ImageCompressionAsyncTask;
import com.sylanex.dealerapp.utils.PathUtil;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most state here is static (image views, image arrays, context, tranID), so it can be reached
 * from other classes and outlives a single instance; each onCreate overwrites it through
 * initViews.
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * In fileBase64Image, slot 0 is the profile photo and slot 1 the payment QR as base64 text.
     * isValid requires both and submitProfile sends both. They are public static, so code outside
     * this class can write them.
     */
    public static String[] fileBase64Image, imagePath;
    public static String productImage1Path, productImage2Path, productImage3Path;
    /**
     * Each holds the file name of the last image chosen for its slot: 1 is the profile photo and 2
     * the payment QR. They are set by setImageUri for camera shots and by onActivityResult for
     * gallery picks.
     */
    String productPhoto1Name = "";
    String productPhoto2Name = "";
    String productPhoto3Name = "";
    public static ImageView imgProfilePhoto,imgPaymentQr;
    public static String latitude, longitude;
    /**
     * tranID is reset to the current time in milliseconds on each image tap and becomes the base
     * of the image file name, so a tranID of "12345" gives "12345.jpg".
     */
    public static String tranID = "", imageName, dateTaken;
    /**
     * onActivityResult switches on these: 1 and 2 are camera shots for the profile photo and QR, 6
     * and 7 are gallery picks for the same two images.
     */
    private static final int CAMERA_CAPTURE_PRODUCT_PHOTO_1_REQUEST_CODE = 1;
    private static final int CAMERA_CAPTURE_PRODUCT_PHOTO_2_REQUEST_CODE = 2;
    private static final int CAMERA_CAPTURE_PRODUCT_PHOTO_3_REQUEST_CODE = 3;
    private static final int PICK_PHOTO_1_REQUEST = 6;
    private static final int PICK_PHOTO_2_REQUEST = 7;
    private static final int PICK_PHOTO_3_REQUEST = 8;
    private static final int REQUEST_CHECK_SETTINGS = 40;
    /**
     * PERMISSION_CALLBACK_CONSTANT tags the runtime permission request; REQUEST_PERMISSION_SETTING
     * tags the launch of the app settings screen.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 202;
    private static final int REQUEST_PERMISSION_SETTING = 201;
    private Uri uri;
    /**
     * fileUri is the content URI from setImageUri that the camera app writes its photo into
     * through EXTRA_OUTPUT.
     */
    private Uri fileUri;
    /**
     * imgPath is the absolute file path behind fileUri. getImagePath returns it, and the camera
     * cases in onActivityResult compress that file.
     */
    private String selectedImagePath, imgPath;
    private String[] permissionsRequired;
    /**
     * permissionStatus is a private prefs file keyed by the camera permission name. The value is
     * true once that permission has been requested, which lets checkAndroidPermission tell a first
     * request from a permanent denial.
     */
    private SharedPreferences permissionStatus;
    /**
     * mContext is set to the most recent instance in initViews, and the static getContentResolver
     * depends on it being set.
     */
    private static Context mContext;
    private AppCompatEditText txtEmail,txtShopName,txtPincode,txtAddress,txtCity,txtState;
    private AppCompatEditText txtName,txtMobileNo,txtDisplayPhone,txtDynamicMessage,txtGstNumber;
    private MaterialButton btnSubmit;
    private ImageView imageViewBack;

    /**
     * The launcher is registered in a field initializer because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED; registering later throws
     * IllegalStateException. Photo picker results from launchPickerSingleMode arrive here.
     */
    private final ActivityResultLauncher<Intent> startForSingleModeResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        int resultCode = result.getResultCode();
                        Intent data    = result.getData();

                        Log.d(TAG, " resultCode: "+resultCode+" data: "+data);
                        // Any result code other than RESULT_OK, such as the user backing out, is
                        // ignored, and so is a missing data intent.
                        if(result.getResultCode() == RESULT_OK) {
                            if(data == null) return;
                            if (!WebClientService.isNull(data.getData())) {
                                try {
                                    // The branch is chosen from callingImageView, which
                                    // captureImage set before launching. Both branches run the
                                    // same steps, and the task is left to route the image by that
                                    // same static value.
                                    if(ImageCompressionAsyncTask.callingImageView.equals("imgProfilePhoto")) {
                                        FileUtils.typeImageOrPdf = "image";
                                        if (!WebClientService.isNull(data.getData())) {
                                            Uri returnUri = data.getData();
                                            try {
                                                // PathUtil turns the picker's content URI into a
                                                // file path. If it returns null, substring throws
                                                // and the catch below shows the file-not-found
                                                // alert.
                                                String path = PathUtil.getPath(ProfileActivity.this, returnUri);
                                                // lastIndexOf("/") + 1 keeps only the file name:
                                                // "/storage/x/pic.png" gives "pic.png", and a path
                                                // with no slash gives index 0 and so the whole
                                                // string.
                                                String filename = path.substring(path.lastIndexOf("/") + 1);
                                                String extensionNew = WebClientService.getExtension(filename);
                                                Log.e("TAG", "Gallery");
                                                // This replaces the placeholder name set in
                                                // captureImage (for example "12345_.png") with the
                                                // real file name before compression starts.
                                                ImageCompressionAsyncTask.imageName = filename;
                                                selectedImagePath = path;
                                                // An AsyncTask instance can execute only once, so a
                                                // new task is created for every image.
                                                ImageCompressionAsyncTask compressionTask = new ImageCompressionAsyncTask(ProfileActivity.this);
                                                compressionTask.execute(selectedImagePath);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                                                        .setTitleText(getString(R.string.titleFile))
                                                        .setContentText(getString(R.string.contentFileNotFound))
                                                        .show();
                                            }
                                        }
                                    } else if(ImageCompressionAsyncTask.callingImageView.equals("imgPaymentQr")) {
                                        FileUtils.typeImageOrPdf = "image";
                                        if (!WebClientService.isNull(data.getData())) {
                                            Uri returnUri = data.getData();
                                            try {
                                                String path = PathUtil.getPath(ProfileActivity.this, returnUri);
                                                String filename = path.substring(path.lastIndexOf("/") + 1);
                                                String extensionNew = WebClientService.getExtension(filename);
                                                Log.e("TAG", "Gallery");
                                                ImageCompressionAsyncTask.imageName = filename;
                                                selectedImagePath = path;
                                                ImageCompressionAsyncTask compressionTask = new ImageCompressionAsyncTask(ProfileActivity.this);
                                                compressionTask.execute(selectedImagePath);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                                                        .setTitleText(getString(R.string.titleFile))
                                                        .setContentText(getString(R.string.contentFileNotFound))
                                                        .show();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // This outer catch also covers a null callingImageView, since
                                    // equals is called on it, and shows the same file-not-found
                                    // alert.
                                    e.printStackTrace();
                                    new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.titleFile))
                                            .setContentText(getString(R.string.contentFileNotFound)).show();
                                }
                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first: the listeners attach to the views it finds, and
        // getProfileData's callback writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        initViews();
        initListener();
        getProfileData();
    }

    private void initListener() {
        imgProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkAndroidPermission()) {
                    // A fresh timestamp on each tap gives each capture its own file name, so the
                    // profile photo and QR files do not overwrite each other in TempImages.
                    tranID = "" + System.currentTimeMillis();
                    // The permission check must pass first; captureImage then opens the camera or
                    // gallery choice. Both images pass imgNo 1, and imageOf alone tells them
                    // apart.
                    captureImage("profilePhoto", 1, 0, "0");
                }
            }
        });
        imgPaymentQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkAndroidPermission()) {
                    tranID = "" + System.currentTimeMillis();
                    captureImage("paymentQr", 1, 0, "1");
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission happens only when every check passes; isValid has already shown the
                // alert for the first field that failed.
                if (isValid()) {
                    submitProfile();
                }
            }
        });
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private boolean isValid() {
       // Checks run in screen order and stop at the first failure, so only one alert appears per
       // tap. Display phone, dynamic message and GST are not checked.
       if(WebClientService.isNull(txtName.getText().toString())) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleName))
                    .setContentText(getString(R.string.contentName))
                    .show();
            return false;
        } else if(WebClientService.isNull(txtMobileNo.getText().toString())) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleMobileNo))
                    .setContentText(getString(R.string.contentMobileNo))
                    .show();
            return false;
        } else if(WebClientService.isNull(txtEmail.getText().toString())) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleEmail))
                    .setContentText(getString(R.string.contentEmail))
                    .show();
            return false;
        } else if(WebClientService.isNull(txtShopName.getText().toString())) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleShopName))
                    .setContentText(getString(R.string.contentShopName))
                    .show();
            return false;
        } else if(WebClientService.isNull(txtPincode.getText().toString())) {
           new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                   .setTitleText(getString(R.string.titlePincode))
                   .setContentText(getString(R.string.contentPinCode))
                   .show();
           return false;
       } else if(txtPincode.getText().toString().length() != 6){
              new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                      .setTitleText(getString(R.string.titlePincode))
                      .setContentText(getString(R.string.contentPinCode))
                      .show();
              return false;
           } else if(WebClientService.isNull(txtAddress.getText().toString())) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleAddress))
                    .setContentText(getString(R.string.contentAddress))
                    .show();
            return false;
        } else if(WebClientService.isNull(txtCity.getText().toString())) {
           new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                   .setTitleText(getString(R.string.titleCity))
                   .setContentText(getString(R.string.contentCity))
                   .show();
           return false;
       } else if(WebClientService.isNull(txtState.getText().toString())) {
           new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                   .setTitleText(getString(R.string.titleState))
                   .setContentText(getString(R.string.contentState))
                   .show();
           return false;
       } else if(WebClientService.isNull(fileBase64Image[0])) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleProfilePhoto))
                    .setContentText(getString(R.string.contentProfilePhoto))
                    .show();
            return false;
        }  else if(WebClientService.isNull(fileBase64Image[1])) {
            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleQrPhoto))
                    .setContentText(getString(R.string.contentQrPhoto))
                    .show();
            return false;
        }


        return true;
    }

    private void initViews() {
        txtEmail = findViewById(R.id.txtEmail);
        txtShopName = findViewById(R.id.txtShopName);
        txtPincode = findViewById(R.id.txtPincode);
        txtAddress = findViewById(R.id.txtAddress);
        txtCity = findViewById(R.id.txtCity);
        txtState = findViewById(R.id.txtState);
        txtName = findViewById(R.id.txtName);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        txtDisplayPhone = findViewById(R.id.txtDisplayPhone);
        txtDynamicMessage = findViewById(R.id.txtDynamicMessage);
        txtGstNumber = findViewById(R.id.txtGstNumber);

        // These two views are static fields, so this assignment also replaces whatever a previous
        // instance had left there.
        imgProfilePhoto = findViewById(R.id.imgProfilePhoto);
        imgPaymentQr = findViewById(R.id.imgPaymentQr);


        btnSubmit = findViewById(R.id.btnSubmit);
        imageViewBack = findViewById(R.id.imageViewBack);

        // The arrays are reallocated on every onCreate, which clears any image processed earlier.
        // Only slots 0 and 1 of fileBase64Image are read in this class.
        fileBase64Image = new String[6];
        imagePath = new String[5];

        productImage1Path = "";
        productImage2Path = "";

        // checkAndroidPermission tests only index 0 (camera), but when it asks, it requests both
        // entries.
        permissionsRequired = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        mContext = this;
    }

    private void submitProfile() {
        try {
            // Each outcome below (success, HTTP error, failure, or exception) closes this dialog.
            WebClientService.showProgressDialog(ProfileActivity.this, "Please Wait");
            ApiInterface ai = ApiClient.getInstance(ProfileActivity.this).getClient().create(ApiInterface.class);
            JsonObject postParam = new JsonObject();
            postParam.addProperty("name", txtName.getText().toString());
            postParam.addProperty("mobileNo", txtMobileNo.getText().toString());
            postParam.addProperty("email", txtEmail.getText().toString());
            // isValid has already required slot 0, so the empty-string branch is only reached if
            // submitProfile is called without it.
            if(!WebClientService.isNull(fileBase64Image[0])) {
                postParam.addProperty("profile_pic", fileBase64Image[0]);
            } else {
                postParam.addProperty("profile_pic", "");
            }
            postParam.addProperty("shop", txtShopName.getText().toString());
            postParam.addProperty("pincode", txtPincode.getText().toString());
            postParam.addProperty("address", txtAddress.getText().toString());
            postParam.addProperty("city", txtCity.getText().toString());
            postParam.addProperty("state", txtState.getText().toString());
            // display_phone, dynamic_msg and gst are sent as empty strings; the matching text
            // fields on screen are not read here.
            postParam.addProperty("display_phone", "");
            if(!WebClientService.isNull(fileBase64Image[1])) {
                postParam.addProperty("payment_qr", fileBase64Image[1]);
            } else {
                postParam.addProperty("payment_qr", "");
            }
            postParam.addProperty("dynamic_msg", "");
            postParam.addProperty("gst", "");
            // agent_id is the logged-in user id from SharedPrefManager, the same id getProfileData
            // uses to load the profile.
            postParam.addProperty("agent_id", SharedPrefManager.getInstance(ProfileActivity.this).getUserId());
            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so they can show dialogs and finish the activity directly.
            ai.addProfile(postParam).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if(response.isSuccessful() && response.body() != null) {
                    WebClientService.dismissProgressDialog();
                    // Putting the constant first avoids a NullPointerException when the status is
                    // null.
                    if ("S".equals(response.body().getStatus())) {
                        // Confirming the success dialog closes the activity and returns to the
                        // previous screen.
                        new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(getString(R.string.titleProfile))
                                .setContentText(response.body().getMessage())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        finish();
                                    }
                                }).show();
                    } else {
                        // A response with any status other than "S" shows the server's message,
                        // and confirming it also closes the activity.
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.titleProfile))
                                .setContentText(response.body().getMessage())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        finish();
                                    }
                                }).show();
                    }
                } else {
                    // On an HTTP error the activity stays open after the alert, so the user can
                    // correct the form and submit again.
                    WebClientService.dismissProgressDialog();
                    // An unsuccessful response carries no parsed body
                    String message = response.body() != null
                            ? response.body().getMessage()
                            : getString(R.string.contentSomethingWentWrongMsg);
                    new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleProfile))
                            .setContentText(message)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).show();
                }
                }
                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Network or conversion failures show a generic message and keep the activity
                    // open.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleProfile))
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
            // An exception thrown while building or enqueuing the request closes the progress
            // dialog with no message to the user.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }


    /**
     * Returns true only when the camera permission is already granted, and creates the default app
     * folders in that case. Every other path returns false, so the action that called it does not
     * go ahead on this tap. Trace: on the first tap, with no rationale due and the flag false, it
     * requests and stores true. After one denial, the rationale is due and the explain dialog
     * appears. After a "don't ask again" denial, there is no rationale and the flag is true, so
     * the settings dialog appears.
     */
    public boolean checkAndroidPermission() {
        if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0])
                != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is true after the user has denied once without
            // choosing to never be asked again, so an explanation is shown before requesting
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.lblNeedMultiplePermission));
                builder.setMessage(getString(R.string.lblCameraFolderPermission));
                builder.setPositiveButton(getString(R.string.lblGrant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(ProfileActivity.this,
                                permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                // The stored flag for the camera permission is true (it was asked for before) and
                // no rationale is due, so it was denied for good. Requesting again shows no prompt,
                // so the user is offered the app settings screen instead.
                if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                    // Offer to open the app's settings screen to grant the permission there

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.lblNeedMultiplePermission));
                    builder.setMessage(getString(R.string.lblCameraFolderGpsPermission));
                    builder.setPositiveButton(getString(R.string.lblGrant), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI with this app's package name opens the app's own
                            // details screen, where the user can grant permissions by hand.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                            Toast.makeText(getBaseContext(),
                                    getString(R.string.lblGotoPermissionstoGrantCameraFolderandGps),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    //just request the permission, and remember that it was asked for
                    ActivityCompat.requestPermissions(this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    // The flag is stored right after the request, so a later denial with no
                    // rationale is read as permanent and leads to the settings path.
                    permissionStatus.edit().putBoolean(permissionsRequired[0], true).apply();
                }
            }
            return false;
        } else {
            // createDefaultFolders runs only once the camera permission is held, before any
            // capture is allowed.
            WebClientService.createDefaultFolders(ProfileActivity.this);
            return true;
        }
    }

    /**
     * Shows a two-item chooser where index 0 is the camera and index 1 is the gallery. imageOf
     * ("profilePhoto" or "paymentQr") chooses the request code or the callingImageView value;
     * imgNo is only logged and passed on.
     */
    public void captureImage(String imageOf, int imgNo, int flag,String submitCode) {
        try {
            System.out.println("captureImage imgNo : " + imgNo);
            CharSequence[] options = new CharSequence[]{getString(R.string.contentCamera),
                    getString(R.string.contentGallery)};

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.titleSelect));
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(which == 0) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // setImageUri must run before the camera starts: it creates the target
                        // file, stores imgPath for onActivityResult and sets the task's static
                        // name and view.
                        fileUri = setImageUri(imageOf, imgNo);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        if (imageOf.equals("profilePhoto")) {
                            startActivityForResult(intent, CAMERA_CAPTURE_PRODUCT_PHOTO_1_REQUEST_CODE);
                        } else if (imageOf.equals("paymentQr")) {
                            startActivityForResult(intent, CAMERA_CAPTURE_PRODUCT_PHOTO_2_REQUEST_CODE);
                        }
                        dialog.cancel();
                    } else {
                        // TIRAMISU is API 33. There the system photo picker needs no storage
                        // permission, so no permission is checked again on this path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ImageCompressionAsyncTask.callingClass = "ProfileActivity";
                            // The picker path sets a placeholder such as "12345_.png" for the
                            // task; the launcher callback later replaces it with the real file
                            // name.
                            imageName = tranID + "_" + ".png";
                            ImageCompressionAsyncTask.imageName = imageName;
                            if (imageOf.equals("profilePhoto")) {
                                ImageCompressionAsyncTask.callingImageView = "imgProfilePhoto";
                                launchPickerSingleMode("profilePhoto",imgNo);
                            } else if (imageOf.equals("paymentQr")) {
                                ImageCompressionAsyncTask.callingImageView = "imgPaymentQr";
                                launchPickerSingleMode("paymentQr",imgNo);
                            }
                            dialog.cancel();
                        } else if (checkAndroidPermission()) {
                            ImageCompressionAsyncTask.callingClass = "ProfileActivity";
                            // Here the task's name is tranID + ".jpg", and onActivityResult later
                            // replaces it with the picked file's real name.
                            imageName = tranID + ".jpg";
                            ImageCompressionAsyncTask.imageName = imageName;
                            if (imageOf.equals("profilePhoto")) {
                                ImageCompressionAsyncTask.callingImageView = "imgProfilePhoto";
                                browseGallery("profilePhoto");
                            } else if (imageOf.equals("paymentQr")) {
                                ImageCompressionAsyncTask.callingImageView = "imgPaymentQr";
                                browseGallery("paymentQr");
                            }
                            dialog.cancel();
                        }
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds <app external files dir>/<appBaseFolder>/TempImages/<tranID>.jpg and returns a
     * FileProvider content URI for it. The camera app can write to a content URI but not to a raw
     * file path. If any step throws, it returns null.
     */
    private Uri setImageUri(String imageOf, int imgNo) {
        Uri uri = null;
        try {
            imageName = tranID + ".jpg";

            System.out.println("imgNo = " + imgNo);
            if (imageOf.equals("profilePhoto")) {
                productPhoto1Name = imageName;
                System.out.println("imageName = " + imageName);
            } else if (imageOf.equals("paymentQr")) {
                productPhoto2Name = imageName;
            }

            if (imageOf.equals("profilePhoto")) {
                ImageCompressionAsyncTask.callingImageView = "imgProfilePhoto";
            } else if (imageOf.equals("paymentQr")) {
                ImageCompressionAsyncTask.callingImageView = "imgPaymentQr";
            }

            // getExternalFilesDir is app-specific storage that needs no permission. It returns
            // null when storage is unavailable, and the resulting exception is caught, giving a
            // null URI.
            File folder = new File(mContext.getExternalFilesDir(null).toString()
                    + "/" + WebClientService.appBaseFolder + "/TempImages");
            // The folder is created only if missing, and the image file itself is left for the
            // camera app to create.
            if (!folder.exists()) folder.mkdirs();
            File file = new File(folder.getAbsolutePath() + "/" + imageName);
            // The authority must match a FileProvider declared in the app manifest and must cover
            // this path; otherwise getUriForFile throws IllegalArgumentException and the method
            // returns null.
            uri = FileProvider.getUriForFile(ProfileActivity.this, "com.sylanex.dealerapp.provider", file);

            imgPath = file.getAbsolutePath();


            ImageCompressionAsyncTask.callingClass = "ProfileActivity";
            ImageCompressionAsyncTask.imageName = imageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Static access to a content resolver through mContext, the last instance created. It works
     * only after some ProfileActivity has run initViews.
     */
    public static ContentResolver getContentResolver(ImageCompressionAsyncTask imageCompressionAsyncTask) {
        return mContext.getContentResolver();
    }

    /**
     * Opens any app that can return an openable image. The result comes back to onActivityResult
     * with code 6 for the profile photo or 7 for the QR.
     */
    public void browseGallery(String imageOf) {
        try {
            String[] mimeTypes = {"image/*"};
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // FLAG_GRANT_READ_URI_PERMISSION passes read access on to whichever app handles the
            // returned content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (imageOf.equals("profilePhoto")) {
                startActivityForResult(Intent.createChooser(intent, "Select image to upload"), PICK_PHOTO_1_REQUEST);
            } else if (imageOf.equals("paymentQr")) {
                startActivityForResult(Intent.createChooser(intent, "Select image to upload"), PICK_PHOTO_2_REQUEST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getImagePath returns the camera target path that setImageUri last stored, or null if
     * setImageUri has not run.
     */
    public String getImagePath() {
        return imgPath;
    }


    /**
     * Both branches launch the same picker intent. The result handler tells the images apart by
     * the callingImageView value that captureImage set just before this call.
     */
    public void launchPickerSingleMode(String imageOf, int imgNo) {
        ImageCompressionAsyncTask.callingClass = "ProfileActivity";
        // This sets the activity's imageName only; the task's imageName keeps the placeholder set
        // by captureImage until a result arrives.
        imageName = tranID + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.setType("image/*");
        if (imageOf.equals("profilePhoto")) {
            startForSingleModeResult.launch(Intent.createChooser(intent, "Select image to upload"));
        } else if (imageOf.equals("paymentQr")) {
            startForSingleModeResult.launch(Intent.createChooser(intent, "Select image to upload"));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case CAMERA_CAPTURE_PRODUCT_PHOTO_1_REQUEST_CODE:
                    // The camera wrote its photo to the file at imgPath through EXTRA_OUTPUT, so
                    // that path is what gets compressed.
                    selectedImagePath = getImagePath();
                    productImage1Path = getImagePath();
                    ImageCompressionAsyncTask compressionTask = new ImageCompressionAsyncTask(ProfileActivity.this);
                    compressionTask.execute(selectedImagePath);
                    break;
                case PICK_PHOTO_1_REQUEST:
                    // Gallery results arrive as a content URI, which FileUtils.getPath resolves to
                    // a file path before compression.
                    if (!WebClientService.isNull(data.getData())) {
                        Uri returnUri = data.getData();
                        try {
                            System.out.println("URI : " + returnUri);
                            FileUtils.typeImageOrPdf = "image";

                            //actual path
                            String path = FileUtils.getPath(ProfileActivity.this, returnUri);
                            // For "/sdcard/Pictures/qr.jpg" this yields "qr.jpg", which becomes
                            // both the task's imageName and this slot's stored name.
                            String filename = path.substring(path.lastIndexOf("/") + 1);
                            String extensionNew = WebClientService.getExtension(filename);

                            ImageCompressionAsyncTask.imageName = filename;
                            productPhoto1Name = filename;
                            System.out.println("outsidePhoto = " + productPhoto1Name);
                            selectedImagePath = path;
                            productImage1Path = getImagePath();
                            ImageCompressionAsyncTask compressionTaskGallery = new ImageCompressionAsyncTask(ProfileActivity.this);
                            // A new task per image, because an AsyncTask instance cannot be
                            // executed twice.
                            compressionTaskGallery.execute(selectedImagePath);

                        } catch (Exception e) {
                            e.printStackTrace();
                            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleFile))
                                    .setContentText(getString(R.string.contentFileNotFound))
                                    .show();
                        }
                    }
                    break;
                case CAMERA_CAPTURE_PRODUCT_PHOTO_2_REQUEST_CODE:
                    // Same steps as the profile photo camera case, recorded in the payment QR
                    // slot.
                    selectedImagePath = getImagePath();
                    productImage2Path = getImagePath();
                    ImageCompressionAsyncTask imageTask = new ImageCompressionAsyncTask(ProfileActivity.this);
                    imageTask.execute(selectedImagePath);
                    break;
                case PICK_PHOTO_2_REQUEST:
                    if (!WebClientService.isNull(data.getData())) {
                        Uri returnUri = data.getData();
                        try {
                            System.out.println("URI : " + returnUri);
                            FileUtils.typeImageOrPdf = "image";

                            //actual path
                            String path = FileUtils.getPath(ProfileActivity.this, returnUri);
                            String filename = path.substring(path.lastIndexOf("/") + 1);
                            String extensionNew = WebClientService.getExtension(filename);

                            // The picked file's name replaces the timestamp name set before the
                            // chooser opened.
                            ImageCompressionAsyncTask.imageName = filename;
                            productPhoto2Name = filename;
                            selectedImagePath = path;
                            productImage2Path = getImagePath();
                            ImageCompressionAsyncTask imageTaskGallery = new ImageCompressionAsyncTask(ProfileActivity.this);
                            imageTaskGallery.execute(selectedImagePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleFile))
                                    .setContentText(getString(R.string.contentFileNotFound))
                                    .show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Runs once from onCreate and fetches the profile for the logged-in user id. A successful,
     * non-null profile fills the form through setData.
     */
    private void getProfileData() {
        try {
            WebClientService.showProgressDialog(ProfileActivity.this, "Please Wait");
            ApiInterface ai = ApiClient.getInstance(ProfileActivity.this).getClient().create(ApiInterface.class);
            ai.getProfile(SharedPrefManager.getInstance(this).getUserId()).enqueue(new Callback<GetProfileModel>() {
                @Override
                public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                    if(response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // An empty profile object shows a "no data" alert and leaves the form
                        // blank for the user to fill in.
                        if (!WebClientService.isNull(response.body().getProfile())) {
                            setData(response.body().getProfile());
                        } else {
                            WebClientService.dismissProgressDialog();
                            new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleProfile))
                                    .setContentText(getString(R.string.contentnoData))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();

                                        }
                                    }).show();
                        }
                    } else {
                        // A non-successful HTTP response or an empty body only closes the progress
                        // dialog and leaves the form blank, with no message.
                        WebClientService.dismissProgressDialog();
                    }
                }
                @Override
                public void onFailure(Call<GetProfileModel> call, Throwable t) {
                    // A network or conversion failure shows a generic error, and the form stays
                    // editable.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleProfile))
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
            // An exception thrown while building or enqueuing the request closes the dialog
            // quietly.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the server profile. getProfilePic and getPaymentQr must not be null,
     * because replace is called on them.
     */
    private void setData(GetProfileDataModel profile) {
        // Text fields come straight from the response. Only the two images go through Glide, which
        // loads them asynchronously and crops them to circles.
        txtName.setText(profile.getName());
        txtMobileNo.setText(profile.getPhone());
        txtEmail.setText(profile.getEmail());
        txtShopName.setText(profile.getAgentShop());
        txtPincode.setText(profile.getPincode());
        txtAddress.setText(profile.getAddress());
        txtCity.setText(profile.getCity());
        txtState.setText(profile.getState());
        // Each backslash becomes "//" before the string is loaded, so "img\\a.png" (one backslash)
        // is loaded as "img//a.png".
        Glide.with(ProfileActivity.this).load(profile.getProfilePic().replace("\\","//")).circleCrop()
                .apply(new RequestOptions()).into(imgProfilePhoto);
        Glide.with(ProfileActivity.this).load(profile.getPaymentQr().replace("\\","//")).circleCrop()
                .apply(new RequestOptions()).into(imgPaymentQr);
    }

}
