/*
 * Collects a customer's loan and contact details plus two device IMEI values, checks them, and
 * posts them as a JSON body to the device registration API. Submit runs isValid first and calls
 * registerDevice only when every check passes. Each scan button opens a camera dialog: scanBarcode
 * rebinds the preview views, and initialiseDetectorsAndSources builds a new detector and camera
 * source for that dialog. The first decoded value that passes IMEI validation fills the field tied
 * to the button that opened the dialog. The camera starts from the surface callback, or from
 * onRequestPermissionsResult if permission had to be requested; both read the shared cameraSource
 * and surfaceView fields.
 */
package com.sylanex.dealerapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.RegisterDeviceModel;
import com.sylanex.dealerapp.searchablespinner.SearchableSpinner;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.utils.AppUtil;
import com.sylanex.dealerapp.utils.ClickGuard;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDeviceActivity extends AppCompatActivity {

    private AppCompatEditText txtLoanAcNo, txtName, txtMobileNo, txtEmail, txtDownPayment, txtEmiAmount, txtNoOfEmi, txtFirstIMEI, txtSecondImeiNo;
    private SearchableSpinner spinFinanceBy;
    private MaterialButton btnSubmit, btnScanSecond;
    private ImageView imageViewBack;
    private ArrayAdapter<String> adapter;
    private CheckBox checkbox;

    /**
     * btnScan and btnScanSecond share one handler. The view passed to scanBarcode decides the
     * target field: only a view with id btnScan fills the first IMEI, and any other view fills the
     * second.
     */
    private MaterialButton btnScan;

    /**
     * barcodeDetector and cameraSource are replaced each time a scanner dialog opens. The surface
     * callback and onRequestPermissionsResult both read these fields, so they refer to the most
     * recently opened scanner.
     */
    BarcodeDetector barcodeDetector;
    CameraSource cameraSource;
    SurfaceView surfaceView;
    TextView barcodeText;
    String barcodeData;
    ToneGenerator toneGenerator;
    /**
     * Request code passed to requestPermissions for the camera. onRequestPermissionsResult
     * compares against it so that results for other requests do not start the camera.
     */
    int REQUEST_CAMERA_PERMISSION = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_device);

        // initViews must run first, because initListeners and populateFinanceSpinner dereference
        // the view fields it assigns and would throw a NullPointerException on nulls.
        initViews();
        initListeners();
        populateFinanceSpinner();
    }

    private void initListeners() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ClickGuard.guard(imageViewBack);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid shows its own dialog for the first failing field, so a false result
                // needs no further handling here. Nothing is sent until every check passes.
                if (isValid()) {
                    registerDevice();
                }
            }
        });
        ClickGuard.guard(btnSubmit);

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked button is passed on and captured by the detection processor, which
                // later compares its id with R.id.btnScan to choose the IMEI field.
                scanBarcode(v);
            }
        });
        ClickGuard.guard(btnScan);


        btnScanSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBarcode(v);
            }
        });
        ClickGuard.guard(btnScanSecond);
    }

    private void initViews() {
        txtLoanAcNo = findViewById(R.id.txtLoanAcNo);
        txtName = findViewById(R.id.txtName);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        txtEmail = findViewById(R.id.txtEmail);

        txtDownPayment = findViewById(R.id.txtDownPayment);
        txtEmiAmount = findViewById(R.id.txtEmiAmount);
        txtNoOfEmi = findViewById(R.id.txtNoOfEmi);
        txtFirstIMEI = findViewById(R.id.txtFirstIMEI);
        txtSecondImeiNo = findViewById(R.id.txtSecondImeiNo);

        spinFinanceBy = findViewById(R.id.spinFinanceBy);
        btnScan = findViewById(R.id.btnScan);
        btnScanSecond = findViewById(R.id.btnScanSecond);

        btnSubmit = findViewById(R.id.btnSubmit);
        imageViewBack = findViewById(R.id.imageViewBack);

        // Replaced with a new generator each time the scanner opens, which releases the old one.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        // These first bind to views in the activity layout. scanBarcode rebinds both to the
        // dialog's own surface and text view before any camera source is built.
        surfaceView = findViewById(R.id.surface_view);
        barcodeText = findViewById(R.id.barcode_text);
        checkbox = findViewById(R.id.checkbox);
    }

    /**
     * Fills the finance spinner from the financeTypeArray string resource, with separate item and
     * dropdown layouts and a title for the search dialog. Any exception is only printed, so the
     * screen still opens.
     */
    private void populateFinanceSpinner() {
        try {
            adapter = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, getResources().getStringArray(R.array.financeTypeArray)
            );
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinFinanceBy.setAdapter(adapter);
            spinFinanceBy.setTitle(getString(R.string.titleFinanceBy));
            spinFinanceBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, then builds the request body from the form and enqueues it, so the
     * method returns before the server answers. Every callback branch dismisses the progress
     * dialog before showing its result dialog.
     */
    private void registerDevice() {
        try {
            WebClientService.showProgressDialog(RegisterDeviceActivity.this, "Please Wait");
            ApiInterface apiInterface =
                    ApiClient.getInstance(RegisterDeviceActivity.this).getClient().
                            create(ApiInterface.class);

            JsonObject object = new JsonObject();
            // Values are sent exactly as typed, without trimming. Only loan account, name, phone,
            // email and the two IMEIs are read from the form.
            object.addProperty("loan_account_no", txtLoanAcNo.getText().toString());
            object.addProperty("customer", txtName.getText().toString());
            object.addProperty("phone", txtMobileNo.getText().toString());
            object.addProperty("email", txtEmail.getText().toString());
            object.addProperty("imei", txtFirstIMEI.getText().toString());
            object.addProperty("second_imei", txtSecondImeiNo.getText().toString());
            // agent_id is the user id stored by SharedPrefManager. The server therefore receives
            // the registering user with every device.
            object.addProperty("agent_id", SharedPrefManager.getInstance(RegisterDeviceActivity.this).getUserId());

            Call<RegisterDeviceModel> call = apiInterface.registerDevice(object);
            // Retrofit on Android delivers these callbacks on the main thread, which is why the
            // dialogs below can be created directly inside them.
            call.enqueue(new Callback<RegisterDeviceModel>() {
                @Override
                public void onResponse(Call<RegisterDeviceModel> call, Response<RegisterDeviceModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // Only the exact status "S" counts as success, and "S".equals does not
                        // throw on a null status. Any other value shows the server's message as an
                        // error and keeps the form filled for another attempt.
                        if ("S".equals(response.body().getStatus())) {
                            new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(getString(R.string.titleRegisterDevice))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            // The screen closes only after the user confirms the
                                            // success dialog. Error dialogs merely dismiss and
                                            // leave the activity open.
                                            finish();
                                        }
                                    }).show();
                        } else {
                            new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleRegisterDevice))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }).show();
                        }
                    } else {
                        WebClientService.dismissProgressDialog();
                        // an unsuccessful response carries no parsed body
                        new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.titleRegisterDevice))
                                .setContentText(getString(R.string.contentSomethingWentWrongMsg))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterDeviceModel> call, Throwable t) {
                    // Reached on network or response conversion errors, where there is no server
                    // message. A generic text is shown instead.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleRegisterDevice))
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
            // The progress dialog is already showing if building the client or request throws, so
            // it is dismissed here as well.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: loan account, name, mobile, first
     * IMEI present, first IMEI valid, second IMEI present, second IMEI valid, then the checkbox.
     * For example, with both IMEIs empty only "Enter First Device IMEI" appears. Email is never
     * checked, so it may be sent empty.
     */
    private boolean isValid() {
        if (WebClientService.isNull(txtLoanAcNo.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText(getString(R.string.titleLoanAcNo));
            dialog.setContentText(getString(R.string.contentLoanAcNo));
            dialog.show();
            return false;
        } else if (WebClientService.isNull(txtName.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText(getString(R.string.titleName));
            dialog.setContentText(getString(R.string.contentName));
            dialog.show();
            return false;
        } else if (WebClientService.isNull(txtMobileNo.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText(getString(R.string.titleMobileNo));
            dialog.setContentText(getString(R.string.contentMobileNo));
            dialog.show();
            return false;
        } else if (WebClientService.isNull(txtFirstIMEI.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("IMEI");
            dialog.setContentText("Enter First Device IMEI");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            dialog.show();
            return false;
        } else if (!AppUtil.validateImei(txtFirstIMEI.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("IMEI");
            dialog.setContentText("Enter Valid First Device IMEI");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            dialog.show();
            return false;
        } else if (WebClientService.isNull(txtSecondImeiNo.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("IMEI");
            dialog.setContentText("Enter Second Device IMEI");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            dialog.show();
            return false;
        } else if (!AppUtil.validateImei(txtSecondImeiNo.getText().toString())) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("IMEI");
            dialog.setContentText("Enter Valid Second Device IMEI");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            dialog.show();
            return false;
        } else if (!checkbox.isChecked()) {
            SweetAlertDialog dialog = new SweetAlertDialog(RegisterDeviceActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText(getString(R.string.titleTermsAndCondition));
            dialog.setContentText(getString(R.string.contentTermsAndCondition));
            dialog.show();
            return false;
        }

        return true;
    }

    /**
     * Inflates a cancelable dialog holding a camera preview. The detectors are built before show,
     * so the holder callback is registered by the time showing the dialog creates the surface.
     */
    private void scanBarcode(View view) {
        LayoutInflater inflater = LayoutInflater.from(RegisterDeviceActivity.this);
        View dialogView = inflater.inflate(R.layout.dialog_barcode, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(RegisterDeviceActivity.this).setView(dialogView).setCancelable(true).create();

        // The previous tone generator is released before it is replaced. This frees the old audio
        // resource when the scanner opens repeatedly.
        toneGenerator.release();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        surfaceView = dialogView.findViewById(R.id.surface_view);
        barcodeText = dialogView.findViewById(R.id.barcode_text);

        initialiseDetectorsAndSources(alertDialog, view);
        // Keeps the soft keyboard hidden when the scanner appears, so it does not cover the
        // preview.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        alertDialog.show();
    }

    /**
     * The scanner asks for the camera when its surface is created without it; once granted, the
     * camera starts on the open scanner's surface.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled permission request can deliver an empty grantResults array, so the length is
        // checked before reading index zero.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                // If the camera cannot start, the error is only printed and the dialog stays open
                // without a preview.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a detector for every barcode format and a camera source feeding it, requesting a
     * 1920x1080 preview with autofocus. The camera's lifetime follows the dialog's surface: it
     * starts when the surface is created and stops when it is destroyed. The dialog and the
     * opening button are captured for use when a code is read.
     */
    private void initialiseDetectorsAndSources(AlertDialog alertDialog, View view) {

        barcodeDetector = new BarcodeDetector.Builder(RegisterDeviceActivity.this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // The preview size is a request; CameraSource picks the closest size the device supports.
        cameraSource = new CameraSource.Builder(RegisterDeviceActivity.this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                try {
                    // Starts the camera only if permission is already granted. Otherwise it asks
                    // for permission with REQUEST_CAMERA_PERMISSION, and the answer starts it.
                    if (ActivityCompat.checkSelfPermission(RegisterDeviceActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(RegisterDeviceActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // The surface goes away when the dialog closes, whether by a successful scan or by
                // the user cancelling. This stop therefore releases the camera in both cases.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                if (barcodes.size() != 0) {
                    barcodeText.post(() -> {
                        String value = barcodes.valueAt(0).displayValue;
                        if (value != null) {
                            barcodeText.setText(value);
                            if (AppUtil.validateImei(value)) {
                                // fill the field of the button that opened the scanner, unless the other field already holds this IMEI
                                if (view.getId() == R.id.btnScan) {
                                    if (!txtSecondImeiNo.getText().toString().trim().equals(value)) {
                                        txtFirstIMEI.setText(value);
                                    }
                                } else {
                                    if (!txtFirstIMEI.getText().toString().trim().equals(value)) {
                                        txtSecondImeiNo.setText(value);
                                    }
                                }


                                // Plays a 150 ms pip, then dismisses the dialog. Dismissing
                                // destroys the surface, which stops the camera through
                                // surfaceDestroyed.
                                toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                alertDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }
}
