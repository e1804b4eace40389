/*
 * A form screen that creates or updates a loan record tied to a device, collecting amounts, a
 * lender choice, an EMI start date and three photos. The screen is in update mode when the
 * launching intent carries a loanId; otherwise it registers a new loan. Edits to price, fees, down
 * payment or EMI count recompute the loan and EMI amounts through one shared TextWatcher. Photos
 * from the camera or gallery are shrunk, JPEG-compressed and held as Base64 strings, and isValid
 * gates the JSON request that registerLoan or updateLoan sends through Retrofit. On a success
 * status the screen opens DeviceDetailActivity and closes itself.
 */
package com.sylanex.dealerapp.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.RegisterDeviceModel;
import com.sylanex.dealerapp.searchablespinner.SearchableSpinner;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.utils.ClickGuard;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One activity serves both create and update. getAndSetIntentData picks the mode once, by showing
 * one of btnSubmit or btnUpdate, and isValid reads loanId again to decide which checks apply.
 */
public class RegisterLoanDetailActivity extends AppCompatActivity {

    /**
     * Form inputs that are read as text when the request is built. txtLoanAmount and txtEmiAmount
     * can also be typed into, but calculateLoanAmount overwrites both whenever a watched field
     * changes.
     */
    private AppCompatEditText txtLoanAcNo, txtDownPayment, txtEmiAmount,
            txtNoOfEmi, txtProcessingFees, txtProductPrice, txtLoanAmount,
            txtProductName,txtEmiStartDate;
    private TextView tvTitle, lblEmiStartDate;
    private MaterialButton btnSubmit, btnUpdate;

    private SearchableSpinner spinFinanceBy;

    private DatePickerDialog.OnDateSetListener datePicker;
    private Calendar calendar;

    /**
     * deviceId comes from the "deviceId" extra and is 0 when that extra is absent. registerLoan
     * sends it as device_id, and both success paths pass it to DeviceDetailActivity under the key
     * "Id".
     */
    private int userId, deviceId;
    /**
     * Raw string extras from the launching intent, each null when its extra is absent. loanId
     * decides the mode; the others only seed the form and the image previews in update mode.
     */
    private String loanId, loanNo, finance_by, downPayment, emi, noOfEmi,
            processingFees, productPrice, loanAmount, productName, adharFront, adharBack, userImage;

    private ArrayAdapter<String> adapter;
    private LinearLayout llImages;
    private ImageView imageViewBack;
    public ImageView imgAadharFront, imgAadharBack, imgUser;

    /**
     * The Base64 photo payloads start empty and are filled only by handleImageUri. Create mode
     * requires all three through isValid, while updateLoan sends only those that isNull does not
     * report as null.
     */
    private String base64Front = "";
    private String base64Back = "";
    private String base64User = "";
    /**
     * Content URI of the temporary file the camera writes to. showPicker sets it just before
     * launching the camera, and the camera callback reads it back after the photo is taken.
     */
    private Uri cameraImageUri;
    /**
     * Tells handleImageUri which preview and Base64 field receive the next image: 1 for the
     * Aadhaar front, 2 for the back, and any other value for the user photo. showPicker sets it
     * before either launcher starts.
     */
    private int selectedImageType = 0;

    // Gallery launcher (Modern PickVisualMedia)
    ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    handleImageUri(uri);
                }
            });

    // Camera launcher
    ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
                if (success) {
                    handleImageUri(cameraImageUri);
                }
            });

    /**
     * Order matters here. Views must be bound before listeners are attached, and the spinner
     * adapter must exist before getAndSetIntentData calls setSelection. The watcher is attached
     * before the intent data is applied, so that step's setText calls already trigger
     * recalculation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_loan_detail);

        initViews();
        initListeners();

        populateFinanceSpinner();
        setDatePickerForDate();

        // Attach TextWatcher to update Loan Amount and EMI
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateLoanAmount(); // auto calculate
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        txtProductPrice.addTextChangedListener(watcher);
        txtProcessingFees.addTextChangedListener(watcher);
        txtDownPayment.addTextChangedListener(watcher);
        txtNoOfEmi.addTextChangedListener(watcher);

        getAndSetIntentData();
    }


    /**
     * Reads every extra the caller may supply, then switches the screen into update or create
     * mode. It runs after the spinner is populated and the watcher attached, so the spinner
     * selection works and the amounts are recomputed while the fields fill.
     */
    private void getAndSetIntentData() {
        userId = getIntent().getIntExtra("id", 0);
        deviceId = getIntent().getIntExtra("deviceId", 0);
        loanId = getIntent().getStringExtra("loanId");
        loanNo = getIntent().getStringExtra("loanNo");
        finance_by = getIntent().getStringExtra("finance_by");
        downPayment = getIntent().getStringExtra("downPayment");
        emi = getIntent().getStringExtra("emi");
        noOfEmi = getIntent().getStringExtra("noOfEmi");
        processingFees = getIntent().getStringExtra("processingFees");
        productPrice = getIntent().getStringExtra("productPrice");
        loanAmount = getIntent().getStringExtra("loanAmount");
        productName = getIntent().getStringExtra("productName");
        adharFront = getIntent().getStringExtra("adharFront");
        adharBack = getIntent().getStringExtra("adharBack");
        userImage = getIntent().getStringExtra("userImage");

        System.out.println("loanId 2= "+loanId);

        // A loanId that WebClientService.isNull does not report as null means an existing loan.
        // The form is filled from the extras in the order below, and each watched field triggers
        // calculateLoanAmount as it is set.
        if (!WebClientService.isNull(loanId)) {
            txtLoanAcNo.setText(loanNo);
            txtDownPayment.setText(downPayment);
            txtEmiAmount.setText(emi);
            txtNoOfEmi.setText(noOfEmi);
            txtProcessingFees.setText(processingFees);
            txtProductPrice.setText(productPrice);
            txtLoanAmount.setText(loanAmount);
            txtProductName.setText(productName);

            System.out.println("finance_by = " + finance_by);
            // Maps the stored lender name to a spinner position. Positions 1 to 7 must follow the
            // order of financeTypeArray, with position 0 being the placeholder that isValid
            // rejects. A name that matches none of these strings leaves the selection unchanged.
            if ("Bajaj Finance".equals(finance_by)) {
                spinFinanceBy.setSelection(1);
            } else if ("Tata Capital".equals(finance_by)) {
                spinFinanceBy.setSelection(2);
            } else if ("Aditya Birla Capital".equals(finance_by)) {
                spinFinanceBy.setSelection(3);
            } else if ("Mahindra Finance".equals(finance_by)) {
                spinFinanceBy.setSelection(4);
            } else if ("Shriram Finance".equals(finance_by)) {
                spinFinanceBy.setSelection(5);
            }  else if ("HDB Financial Services".equals(finance_by)) {
                spinFinanceBy.setSelection(6);
            } else if ("Others".equals(finance_by)) {
                spinFinanceBy.setSelection(7);
            }

            // The EMI start date is hidden in update mode because updateLoan never sends
            // emi_start_date, and isValid checks the date only when loanId is null.
            tvTitle.setText("Update Loan");
            btnUpdate.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            lblEmiStartDate.setVisibility(View.GONE);
            txtEmiStartDate.setVisibility(View.GONE);

            // Existing photos are shown from the given URLs through Glide only. The Base64 fields
            // stay empty unless the user picks a new image, so updateLoan omits any photo that was
            // not replaced.
            Glide.with(this).load(adharFront).into(imgAadharFront);
            Glide.with(this).load(adharBack).into(imgAadharBack);
            Glide.with(this).load(userImage).into(imgUser);

        } else {
            // Create mode shows the photo row and the date field, both of which isValid requires
            // when loanId is null. In update mode llImages keeps whatever visibility the layout
            // gives it.
            btnUpdate.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            llImages.setVisibility(View.VISIBLE);
            lblEmiStartDate.setVisibility(View.VISIBLE);
            txtEmiStartDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Computes loanAmount as productPrice minus downPayment plus processingFees, then takes the
     * EMI by integer division. Example: price 50000, down payment 10000, fees 1000 gives 41000;
     * with 12 EMIs that is 41000 / 12 = 3416, and the remainder of 8 is dropped.
     */
    private void calculateLoanAmount() {

        int productPrice = getIntValue(txtProductPrice);
        int processingFees = getIntValue(txtProcessingFees);
        int downPayment = getIntValue(txtDownPayment);
        int noOfEmi = getIntValue(txtNoOfEmi);

        // Loan Amount = Product Price - Down Payment + Processing Fees
        int loanAmount = productPrice - downPayment + processingFees;

        // A down payment larger than price plus fees would give a negative amount. For example,
        // price 1000, fees 0 and down payment 2000 gives -1000, which is shown as 0.
        if (loanAmount < 0) loanAmount = 0;

        // Set Loan Amount
        txtLoanAmount.setText(String.valueOf(loanAmount));

        // EMI Calculation
        if (noOfEmi > 0) {
            int emiAmount = loanAmount / noOfEmi;
            txtEmiAmount.setText(String.valueOf(emiAmount));
        } else {
            txtEmiAmount.setText("0");
        }
    }

    /**
     * Trims the field text and treats blank as 0. Any other text goes straight to
     * Integer.parseInt, so it must be a plain whole number that fits in an int.
     */
    private int getIntValue(AppCompatEditText editText) {
        String val = editText.getText().toString().trim();
        return val.isEmpty() ? 0 : Integer.parseInt(val);
    }

    /**
     * Wires navigation, the two action buttons and the three image slots. Both buttons get
     * listeners, but getAndSetIntentData makes only one of them visible, which decides whether a
     * valid form is registered or updated.
     */
    private void initListeners() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ClickGuard.guard(imageViewBack);

        System.out.println("loanId 3= "+loanId);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first. registerLoan is reached only when every create-mode
                // check, including the date and all three photos, has passed.
                if (isValid()) {
                    registerLoan();
                }
            }
        });
        ClickGuard.guard(btnSubmit);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    updateLoan();
                }
            }
        });
        ClickGuard.guard(btnUpdate);

        // Camera permission is required even when the user will go on to choose the gallery,
        // because showPicker offers both options. Without the permission this tap only requests
        // it, with request code 101, and returns. The picker opens on a tap made once permission
        // is granted.
        imgAadharFront.setOnClickListener(view -> {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA}, 101);
                return;
            }

            showPicker(1);
        });

        imgAadharBack.setOnClickListener(view -> {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA}, 101);
                return;
            }

            showPicker(2);
        });

        imgUser.setOnClickListener(view -> {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA}, 101);
                return;
            }

            showPicker(3);

        });
    }

    /**
     * Binds every view used elsewhere. The image fields map to ids ivAadharFront, ivAadharBack and
     * ivUserImage. This must run before initListeners and getAndSetIntentData, which dereference
     * these fields.
     */
    private void initViews() {
        txtLoanAcNo = findViewById(R.id.txtLoanAcNo);
        txtDownPayment = findViewById(R.id.txtDownPayment);
        txtEmiAmount = findViewById(R.id.txtEmiAmount);
        txtNoOfEmi = findViewById(R.id.txtNoOfEmi);
        txtProcessingFees = findViewById(R.id.txtProcessingFees);
        txtProductPrice = findViewById(R.id.txtProductPrice);
        txtLoanAmount = findViewById(R.id.txtLoanAmount);
        txtProductName = findViewById(R.id.txtProductName);
        txtEmiStartDate = findViewById(R.id.txtEmiStartDate);
        imageViewBack = findViewById(R.id.imageViewBack);
        tvTitle = findViewById(R.id.tvTitle);
        lblEmiStartDate = findViewById(R.id.lblEmiStartDate);
        spinFinanceBy = findViewById(R.id.spinFinanceBy);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnUpdate = findViewById(R.id.btnUpdate);
        imgAadharFront = findViewById(R.id.ivAadharFront);
        imgAadharBack = findViewById(R.id.ivAadharBack);
        imgUser = findViewById(R.id.ivUserImage);
        llImages = findViewById(R.id.llImages);
    }

    /**
     * The shared calendar keeps the last chosen date, so reopening the dialog starts from it.
     * monthOfYear is zero-based and is passed straight to Calendar.MONTH. For example, index 2
     * with day 5 formats as a string beginning "05/03/" under dd/MM/yyyy.
     */
    private void setDatePickerForDate() {
        calendar = Calendar.getInstance();

        datePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);

                txtEmiStartDate.setText(sdf.format(calendar.getTime()));

            }
        };

        txtEmiStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateClick(v);
            }
        });
        ClickGuard.guard(txtEmiStartDate);
    }

    /**
     * The minimum date is one second before now, so today stays selectable while earlier days are
     * disabled. The dialog opens on the calendar's current fields, which are today on first use.
     */
    private void onDateClick(View v) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(this, datePicker, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the lender spinner from the financeTypeArray resource. Item 0 serves as the
     * placeholder that isValid rejects. The selection listener does nothing, so the chosen item is
     * only read when a request is built.
     */
    private void populateFinanceSpinner() {
        try {
            adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, getResources().getStringArray(R.array.financeTypeArray)); // for text in spinner
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item); // for showing dropdown design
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
     * Builds the create payload with every field sent as text, except device_id, which is an int.
     * The date goes through WebClientService.formatDateSqlite first. The progress dialog shown
     * here is dismissed on every response path, on failure and in the catch.
     */
    private void registerLoan() {
        try {
            WebClientService.showProgressDialog(RegisterLoanDetailActivity.this, "Please Wait");

            ApiInterface apiInterface = ApiClient.getInstance(RegisterLoanDetailActivity.this).getClient().create(ApiInterface.class);
            JsonObject json = new JsonObject();
            json.addProperty("loan_number", txtLoanAcNo.getText().toString());
            json.addProperty("finance_by", spinFinanceBy.getSelectedItem().toString());
            json.addProperty("down_payment", txtDownPayment.getText().toString());
            json.addProperty("emi_amount", txtEmiAmount.getText().toString());
            json.addProperty("no_of_emi", txtNoOfEmi.getText().toString());
            json.addProperty("processing_fees", txtProcessingFees.getText().toString());
            json.addProperty("product_price", txtProductPrice.getText().toString());
            json.addProperty("loan_amount", txtLoanAmount.getText().toString());
            json.addProperty("product_name", txtProductName.getText().toString());
            json.addProperty("emi_start_date", WebClientService.formatDateSqlite(txtEmiStartDate.getText().toString()));
            json.addProperty("device_id", deviceId);
            json.addProperty("adhar_front", base64Front);
            json.addProperty("adhar_back", base64Back);
            json.addProperty("user_image", base64User);

            // Cloud network response
            Call<RegisterDeviceModel> call = apiInterface.registerLoan(json);
            call.enqueue(new Callback<RegisterDeviceModel>() {
                @Override
                public void onResponse(Call<RegisterDeviceModel> call, Response<RegisterDeviceModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // A body whose status equals "S" takes the success path. Confirming the
                        // dialog opens DeviceDetailActivity with deviceId and finishes this
                        // screen. Any other status shows the server's message and leaves the form
                        // open for correction.
                        if ("S".equals(response.body().getStatus())) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                            sweetAlertDialog.setContentText(response.body().getMessage());
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent intent = new Intent(RegisterLoanDetailActivity.this, DeviceDetailActivity.class);
                                    intent.putExtra("Id", deviceId);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            sweetAlertDialog.show();
                        } else {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                            sweetAlertDialog.setContentText(response.body().getMessage());
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                            sweetAlertDialog.show();
                        }
                    } else {
                        WebClientService.dismissProgressDialog();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                        // An unsuccessful response carries no parsed body
                        sweetAlertDialog.setContentText(response.body() != null ? response.body().getMessage() : getString(R.string.contentSomethingWentWrongMsg));
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        sweetAlertDialog.show();
                    }
                }

                // Called when no HTTP response arrives or the body cannot be converted. The user
                // sees only the generic message, and the Throwable is not shown.
                @Override
                public void onFailure(Call<RegisterDeviceModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                    sweetAlertDialog.setContentText(getString(R.string.contentSomethingWentWrongMsg));
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    sweetAlertDialog.show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the call. Dismissing here keeps
            // the progress dialog from staying on screen when no callback will run.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Sends the same amount fields as registerLoan to the loan identified by loanId, but without
     * emi_start_date and device_id. Photo keys are added only for images picked on this visit.
     */
    private void updateLoan() {
        try {
            WebClientService.showProgressDialog(RegisterLoanDetailActivity.this, "Please Wait");

            ApiInterface apiInterface = ApiClient.getInstance(RegisterLoanDetailActivity.this).getClient().create(ApiInterface.class);

            JsonObject json = new JsonObject();
            json.addProperty("loan_number", txtLoanAcNo.getText().toString());
            json.addProperty("finance_by", spinFinanceBy.getSelectedItem().toString());
            json.addProperty("down_payment", txtDownPayment.getText().toString());
            json.addProperty("emi_amount", txtEmiAmount.getText().toString());
            json.addProperty("no_of_emi", txtNoOfEmi.getText().toString());
            json.addProperty("processing_fees", txtProcessingFees.getText().toString());
            json.addProperty("product_price", txtProductPrice.getText().toString());
            json.addProperty("loan_amount", txtLoanAmount.getText().toString());
            json.addProperty("product_name", txtProductName.getText().toString());
            if (!WebClientService.isNull(base64Front)) {
                json.addProperty("adhar_front", base64Front);
            }
            if (!WebClientService.isNull(base64Back)) {
                json.addProperty("adhar_back", base64Back);
            }
            if (!WebClientService.isNull(base64User)) {
                json.addProperty("user_image", base64User);
            }

            // Cloud network response
            Call<RegisterDeviceModel> call = apiInterface.updateLoan(loanId, json);
            call.enqueue(new Callback<RegisterDeviceModel>() {
                @Override
                public void onResponse(Call<RegisterDeviceModel> call, Response<RegisterDeviceModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        if ("S".equals(response.body().getStatus())) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            // The update flow reuses the register title string and, on success,
                            // the same navigation to DeviceDetailActivity.
                            sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                            sweetAlertDialog.setContentText(response.body().getMessage());
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    Intent intent = new Intent(RegisterLoanDetailActivity.this, DeviceDetailActivity.class);
                                    intent.putExtra("Id", deviceId);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            sweetAlertDialog.show();
                        } else {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                            sweetAlertDialog.setContentText(response.body().getMessage());
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                            sweetAlertDialog.show();
                        }
                    } else {
                        WebClientService.dismissProgressDialog();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                        // An unsuccessful response carries no parsed body
                        sweetAlertDialog.setContentText(response.body() != null ? response.body().getMessage() : getString(R.string.contentSomethingWentWrongMsg));
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        sweetAlertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterDeviceModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog.setTitleText(getString(R.string.titleRegisterLoan));
                    sweetAlertDialog.setContentText(getString(R.string.contentSomethingWentWrongMsg));
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    sweetAlertDialog.show();
                }
            });
        } catch (Exception e) {
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows an error dialog with
     * no confirm action and returns false. The date and photo checks sit inside the loanId branch,
     * so in update mode they are skipped and the method falls through to true.
     */
    private boolean isValid() {
        if (WebClientService.isNull(txtLoanAcNo.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleLoanAcNo));
            sweetAlertDialog.setContentText(getString(R.string.contentLoanAcNo));
            sweetAlertDialog.show();
            return false;
        }else if (spinFinanceBy.getSelectedItemPosition() == 0) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleFinanceBy));
            sweetAlertDialog.setContentText(getString(R.string.contentFinanceBy));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(txtProductPrice.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleProductPrice));
            sweetAlertDialog.setContentText(getString(R.string.contentProductPrice));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(txtProcessingFees.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleProcessingFees));
            sweetAlertDialog.setContentText(getString(R.string.contentProcessingFees));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(txtDownPayment.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleDownPayment));
            sweetAlertDialog.setContentText(getString(R.string.contentDownPayment));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(txtLoanAmount.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleLoanAmount));
            sweetAlertDialog.setContentText(getString(R.string.contentLoanAmount));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(txtNoOfEmi.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleNoOfEmi));
            sweetAlertDialog.setContentText(getString(R.string.contentNoOfEmi));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(txtEmiAmount.getText().toString())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.titleEmiAmount));
            sweetAlertDialog.setContentText(getString(R.string.contentEmiAmount));
            sweetAlertDialog.show();
            return false;
        } else if (WebClientService.isNull(loanId)) {
            // Create-only requirements: a picked EMI start date and all three Base64 images. If
            // none of these fails, control leaves the branch and reaches return true.
            if (WebClientService.isNull(txtEmiStartDate.getText().toString())) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(getString(R.string.titleEmiStartDate));
                sweetAlertDialog.setContentText(getString(R.string.contentEmiStartDate));
                sweetAlertDialog.show();
                return false;
            }else if (WebClientService.isNull(base64Front)) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("Aadhaar Front");
                sweetAlertDialog.setContentText("Please upload Aadhaar front image");
                sweetAlertDialog.show();
                return false;
            }else if (WebClientService.isNull(base64Back)) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("Aadhaar Back");
                sweetAlertDialog.setContentText("Please upload Aadhaar back image");
                sweetAlertDialog.show();
                return false;
            }else if (WebClientService.isNull(base64User)) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(RegisterLoanDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("User Photo");
                sweetAlertDialog.setContentText("Please upload user photo");
                sweetAlertDialog.show();
                return false;
            }
        }
        return true;
    }

    /* ---------------- PICKER ---------------- */

    private void showPicker(int type) {

        // The type is stored before the dialog opens because the launcher callbacks run later and
        // have only this field to tell which slot the image belongs to.
        selectedImageType = type;

        String[] options = {"Take Photo", "Choose from Gallery"};

        new AlertDialog.Builder(this)
                .setTitle("Select Image")
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {

                        // Each capture gets a fresh file under cache/images, named with the
                        // current millisecond time. The authority built from the package name plus
                        // ".fileprovider" must match a FileProvider declared in the manifest, or
                        // getUriForFile throws.
                        File folder = new File(getCacheDir(), "images");
                        if (!folder.exists()) folder.mkdirs();

                        File file = new File(folder,
                                "temp_image_" + System.currentTimeMillis() + ".jpg");

                        cameraImageUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider",
                                file);

                        cameraLauncher.launch(cameraImageUri);

                    } else {

                        // The gallery branch requests images only. Its result goes to the same
                        // handleImageUri path as a camera capture.
                        galleryLauncher.launch(
                                new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build()
                        );
                    }
                })
                .show();
    }

    /* ---------------- IMAGE PROCESS ---------------- */

    private void handleImageUri(Uri uri) {
        // Decodes the picked image, scales its longer side to 800 pixels, compresses it to JPEG at
        // quality 70 and encodes it as single-line Base64 with NO_WRAP. The result goes to the
        // slot that selectedImageType names.
        if (uri == null) return;

        try {
            // Use InputStream instead of direct FilePath (Safe for Scoped Storage)
            InputStream is = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds false means the whole pixel buffer is decoded, not just the
            // dimensions. That full-size bitmap is what getResizedBitmap then scales down.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            if (is != null) is.close();

            // decodeStream returns null for content it cannot decode as an image. The slot and its
            // Base64 string then keep their previous values.
            if (bitmap == null) {
                Log.e("ImageError", "Bitmap is null. Path: " + uri.toString());
                android.widget.Toast.makeText(this, "Could not decode image", android.widget.Toast.LENGTH_SHORT).show();
                return;
            }

            // Resize and compress
            Bitmap resizedBitmap = getResizedBitmap(bitmap, 800);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] imageBytes = baos.toByteArray();
            String base64String = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

            // The result callbacks already run on the main thread, and runOnUiThread runs the
            // block at once in that case. The preview and its payload are updated together.
            runOnUiThread(() -> {
                if (selectedImageType == 1) {
                    imgAadharFront.setImageBitmap(resizedBitmap);
                    base64Front = base64String;
                } else if (selectedImageType == 2) {
                    imgAadharBack.setImageBitmap(resizedBitmap);
                    base64Back = base64String;
                } else {
                    imgUser.setImageBitmap(resizedBitmap);
                    base64User = base64String;
                }
            });

        } catch (Exception | OutOfMemoryError e) {
            Log.e("ImageError", "Error: " + e.getMessage());
            android.widget.Toast.makeText(this, "Failed to process: " + e.getLocalizedMessage(), android.widget.Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sets the longer side to maxSize and keeps the aspect ratio. Example: 4000x3000 gives a ratio
     * of about 1.333, so the result is 800x600; 3000x4000 gives 0.75, so it is 600x800. A square
     * goes to the else branch as 800x800, and smaller images are scaled up.
     */
    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = (int) (width / ratio);
        } else {
            height = maxSize;
            width = (int) (height * ratio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
