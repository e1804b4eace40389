/*
 * Loads one device record from the server by the id passed in, fills the labels with it, and
 * switches the screen between its with-loan and without-loan layouts. The buttons either open
 * other screens with that id or send a Retrofit request. Each request shows a progress dialog,
 * which both callbacks dismiss and the catch block dismisses if building the call throws. A
 * successful lock, unlock, remove or pending request ends in showSuccessAndReload, which calls
 * getLoanData again so setData refreshes the labels and the shared device and loanDetails fields.
 * initViews must run before initListener, because the listeners are attached to the views
 * initViews looks up.
 */
package com.sylanex.dealerapp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.adapter.DeviceListAdapter;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.ContactNumberModel;
import com.sylanex.dealerapp.retrofitModel.DeleteUserModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansListModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansModel;
import com.sylanex.dealerapp.retrofitModel.LoanDetailsModel;
import com.sylanex.dealerapp.retrofitModel.LocationModel;
import com.sylanex.dealerapp.retrofitModel.LoginModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one device, fetched by the int "Id" extra, with its loan when it has one, and the actions
 * on it: create or edit the loan, EMI details, user agreement, contact number, location, lock,
 * unlock, remove and back to pending. The details load in onResume and again after a successful
 * lock, unlock, remove or pending action.
 */
public class DeviceDetailActivity extends AppCompatActivity {

    private ImageView imageViewBack;
    /**
     * All view fields are looked up once in initViews and reused on every reload; setData writes
     * into them and never re-inflates.
     */
    private TextView lblName, lblMobileNo, lblImeiNo1, lblImeiNo2, lblLoanAcNo, lblLoanBy, lblStatus;
    private TextView lblLoanNo, lblProductName, lblProductPrice, lblDownPayment, lblProcessingFees,
            lblLoanAmount, lblEmi, lblNoOfEmi;
    private LinearLayout llLoanDetails;
    private MaterialButton btnCreateLoan, btnUpdate, btnEmiDetails, btnUserAgreement, btnViewContactNo, btnViewLocation;
    private LinearLayout linlayLock, linlayUnLock, linlayRemoveDevice, llPendingDevice;

    /**
     * Set once in onCreate and never changed. Every request body, path argument and launched
     * screen in this class takes its device id from here.
     */
    private int id;
    /**
     * The device and its loan as last loaded; null until the first answer arrives.
     */
    private GetLoansListModel device;
    /**
     * The loan part of device, replaced on every load, and null when the device has no loan. The
     * update button's click reads it and does nothing while it is null.
     */
    private LoanDetailsModel loanDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);

        // With no "Id" extra this is 0, and 0 is still sent to the server.
        id = getIntent().getIntExtra("Id", 0);
        // Swapping these two calls would make initListener call setOnClickListener on null fields
        // and throw a NullPointerException.
        initViews();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means returning from the loan form, the EMI screen
        // or the agreement shows fresh data. Each return also shows the progress dialog again.
        getLoanData();
    }

    private void initViews() {
        imageViewBack = findViewById(R.id.imageViewBack);
        lblName = findViewById(R.id.lblName);
        lblMobileNo = findViewById(R.id.lblMobileNo);
        lblImeiNo1 = findViewById(R.id.lblImeiNo1);
        lblImeiNo2 = findViewById(R.id.lblImeiNo2);
        lblLoanAcNo = findViewById(R.id.lblLoanAcNo);
        lblLoanBy = findViewById(R.id.lblLoanBy);
        lblStatus = findViewById(R.id.lblStatus);

        llLoanDetails = findViewById(R.id.llLoanDetails);
        lblLoanNo = findViewById(R.id.lblLoanNo);
        lblProductName = findViewById(R.id.lblProductName);
        lblProductPrice = findViewById(R.id.lblProductPrice);
        lblDownPayment = findViewById(R.id.lblDownPayment);
        lblProcessingFees = findViewById(R.id.lblProcessingFees);
        lblLoanAmount = findViewById(R.id.lblLoanAmount);
        lblEmi = findViewById(R.id.lblEmi);
        lblNoOfEmi = findViewById(R.id.lblNoOfEmi);

        btnCreateLoan = findViewById(R.id.btnCreateLoan);
        btnUpdate = findViewById(R.id.btnUpdate);
        btnEmiDetails = findViewById(R.id.btnEmiDetails);
        btnUserAgreement = findViewById(R.id.btnUserAgreement);
        btnViewContactNo = findViewById(R.id.btnViewContactNo);
        btnViewLocation = findViewById(R.id.btnViewLocation);
        linlayLock = findViewById(R.id.linlayLock);
        linlayUnLock = findViewById(R.id.linlayUnLock);
        linlayRemoveDevice = findViewById(R.id.linlayRemoveDevice);
        llPendingDevice = findViewById(R.id.llPendingDevice);
    }

    private void initListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Create mode of RegisterLoanDetailActivity: "id" is sent as device_id, and "deviceId" is
        // the device whose details open after the loan is saved.
        btnCreateLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceDetailActivity.this, RegisterLoanDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("deviceId", id);
                startActivity(intent);
            }
        });

        // Edit mode: a non-empty "loanId" switches RegisterLoanDetailActivity to update, and the
        // other extras fill its form.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setData hides this button when there is no loan, but this guard also covers a
                // tap that arrives before any answer has been loaded.
                if (loanDetails == null) {
                    return;
                }
                String financeBy = loanDetails.getFinanceBy();
                // The loan's own financier wins. Only when it is null does the device-level value
                // fill in; for example, a loan value of null and a device value of "ABC" sends
                // "ABC".
                if (financeBy == null && device != null) {
                    financeBy = device.getFinanceBy();
                }
                Intent intent = new Intent(DeviceDetailActivity.this, RegisterLoanDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("deviceId", id);
                // Numeric fields go through text(), so a missing value reaches the form as ""
                // rather than the string "null". loanNo, loanAmount, productName and the three
                // image URLs are put without conversion.
                intent.putExtra("loanId", text(loanDetails.getId()));
                intent.putExtra("loanNo", loanDetails.getLoanNumber());
                intent.putExtra("finance_by", financeBy);
                intent.putExtra("downPayment", text(loanDetails.getDownPayment()));
                intent.putExtra("emi", text(loanDetails.getEmiAmount()));
                intent.putExtra("noOfEmi", text(loanDetails.getNoOfEmi()));
                intent.putExtra("processingFees", text(loanDetails.getProcessingFees()));
                intent.putExtra("productPrice", text(loanDetails.getProductPrice()));
                intent.putExtra("loanAmount", loanDetails.getLoanAmount());
                intent.putExtra("productName", loanDetails.getProductName());
                intent.putExtra("adharFront", loanDetails.getAdharFrontUrl());
                intent.putExtra("adharBack", loanDetails.getAdharBackUrl());
                intent.putExtra("userImage", loanDetails.getUserImageUrl());
                startActivity(intent);
            }
        });

        btnEmiDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EMI screen is given only the device id, under "id".
                Intent intent = new Intent(DeviceDetailActivity.this, EmiDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        btnUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceDetailActivity.this, SignatureViewActivity.class);
                // The agreement screen takes the same id under the key "deviceId", not "id".
                intent.putExtra("deviceId", id);
                startActivity(intent);
            }
        });

        btnViewContactNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactNumber();
            }
        });

        btnViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocation();
            }
        });

        linlayLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Locked" and "U" are the status strings sent to the server.
                // DeviceListAdapter.showStatus and the adapter's lock toggle use the same two
                // values.
                deviceLockOrUnlock("Locked");
            }
        });

        linlayUnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "U" also makes deviceLockOrUnlock pick the unlock title for its dialogs.
                deviceLockOrUnlock("U");
            }
        });

        linlayRemoveDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects the remove endpoint and false selects the pending endpoint; both
                // share one request path in changeDeviceState.
                changeDeviceState(true);
            }
        });

        llPendingDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDeviceState(false);
            }
        });
    }

    /**
     * Loads the device for id. The answer is a list, and only its first element is shown.
     */
    private void getLoanData() {
        // The catch only sees exceptions thrown while building the client or enqueuing. Callback
        // errors arrive in onFailure instead, so the progress dialog is dismissed on both paths.
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            Call<GetLoansModel> call = apiInterface.getLoanData(id);
            call.enqueue(new Callback<GetLoansModel>() {
                @Override
                public void onResponse(Call<GetLoansModel> call, Response<GetLoansModel> response) {
                    // Dismissing first ensures the progress dialog closes whichever branch
                    // follows.
                    WebClientService.dismissProgressDialog();
                    // The checks run in this order so that each getter is only called on a
                    // non-null result. For example, a successful answer with an empty data list
                    // fails the size test and shows the no-data alert.
                    if (response.isSuccessful() && !WebClientService.isNull(response.body())
                            && !WebClientService.isNull(response.body().getData()) && response.body().getData().size() > 0) {
                        // Only the first element is used; any further elements in the list are
                        // ignored.
                        setData(response.body().getData().get(0));
                    } else {
                        // On this path device, loanDetails and the labels keep whatever the
                        // previous load set. On the first load that means the layout's own
                        // defaults and null fields.
                        new SweetAlertDialog(DeviceDetailActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.titleDeviceList))
                                .setContentText(getString(R.string.contentnoData))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onFailure(Call<GetLoansModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    // Reached on a network error or when the body cannot be converted into
                    // GetLoansModel.
                    showFailure(getString(R.string.titleDeviceList));
                }
            });
        } catch (Exception e) {
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private void setData(GetLoansListModel data) {
        // Stored so the update button can fall back to the device-level financier when the loan
        // has none.
        device = data;
        lblName.setText(data.getCustomer());
        lblMobileNo.setText(data.getPhone());
        lblImeiNo1.setText(data.getImei());
        lblImeiNo2.setText(data.getImei2());
        lblLoanAcNo.setText(data.getLoanAcNo());
        lblLoanBy.setText(data.getFinanceBy());
        // Uses the adapter's static helper, so a status here gets the same label and colour as in
        // the device list, for example "U" shown as "Unlocked".
        DeviceListAdapter.showStatus(lblStatus, data.getStatus());

        // Without a loan only "create loan" is offered; with one, its details, edit and EMIs.
        loanDetails = data.getLoanDetails();
        if (loanDetails != null) {
            lblLoanNo.setText(loanDetails.getLoanNumber());
            lblProductName.setText(loanDetails.getProductName());
            // Numbers go through text() so a null shows as an empty label rather than "null".
            lblProductPrice.setText(text(loanDetails.getProductPrice()));
            lblDownPayment.setText(text(loanDetails.getDownPayment()));
            lblProcessingFees.setText(text(loanDetails.getProcessingFees()));
            lblLoanAmount.setText(loanDetails.getLoanAmount());
            lblEmi.setText(text(loanDetails.getEmiAmount()));
            lblNoOfEmi.setText(text(loanDetails.getNoOfEmi()));
            llLoanDetails.setVisibility(View.VISIBLE);
            // Visibility is set in both branches because a reload can add or drop the loan while
            // the screen stays open.
            btnCreateLoan.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.VISIBLE);
            btnEmiDetails.setVisibility(View.VISIBLE);
        } else {
            llLoanDetails.setVisibility(View.GONE);
            btnCreateLoan.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);
            btnEmiDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the device's contact number in a dialog when the answer's status is "S"; otherwise
     * the server's message.
     */
    private void getContactNumber() {
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            apiInterface.getContactNumber(id).enqueue(new Callback<ContactNumberModel>() {
                @Override
                public void onResponse(Call<ContactNumberModel> call, Response<ContactNumberModel> response) {
                    WebClientService.dismissProgressDialog();
                    // An HTTP success is not enough: the body's status must also be "S". A 2xx
                    // answer with any other status goes to the error branch with the server's
                    // message.
                    if (response.isSuccessful() && response.body() != null && "S".equals(response.body().getStatus())) {
                        // text() turns a null contact number into "", so the dialog shows and
                        // copies an empty string instead of "null".
                        showContactDialog(text(response.body().getContactNo()));
                    } else {
                        // A non-2xx response has no parsed body, so the generic message is used
                        // instead of reading a message from null.
                        showError(getString(R.string.titleContactNo),
                                response.body() != null ? response.body().getMessage() : getString(R.string.contentSomethingWentWrongMsg));
                    }
                }

                @Override
                public void onFailure(Call<ContactNumberModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    showFailure(getString(R.string.titleContactNo));
                }
            });
        } catch (Exception e) {
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private void showContactDialog(final String contactNo) {
        // Inflated with no parent because the dialog supplies its own container when setView
        // attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.contact_info_dialogue, null);
        // The dialog is created before the listeners are wired so the close button can capture it.
        // Being cancelable, it also closes on back or an outside tap.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        TextView lblContactNo = view.findViewById(R.id.lblContactNo);
        ImageView imgCopy = view.findViewById(R.id.imgCopy);
        MaterialButton btnClose = view.findViewById(R.id.btnClose);
        lblContactNo.setText(contactNo);
        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies exactly the string passed in, which is the same text the label shows.
                copyToClipboard("Contact No", contactNo);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Shows the device's last location in a dialog when the answer's status is "S"; otherwise the
     * server's message.
     */
    private void getLocation() {
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            apiInterface.getLocation(id).enqueue(new Callback<LocationModel>() {
                @Override
                public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                    WebClientService.dismissProgressDialog();
                    if (response.isSuccessful() && response.body() != null && "S".equals(response.body().getStatus())) {
                        // Each coordinate goes through text() separately, so one missing value
                        // shows as "" while the other still appears.
                        showLocationDialog(text(response.body().getLatitude()), text(response.body().getLongitude()));
                    } else {
                        showError(getString(R.string.titleLocation),
                                response.body() != null ? response.body().getMessage() : getString(R.string.contentSomethingWentWrongMsg));
                    }
                }

                @Override
                public void onFailure(Call<LocationModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    showFailure(getString(R.string.titleLocation));
                }
            });
        } catch (Exception e) {
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private void showLocationDialog(final String latitude, final String longitude) {
        View view = LayoutInflater.from(this).inflate(R.layout.location_info_dialogue, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        TextView lblLatitude = view.findViewById(R.id.lblLatitude);
        TextView lblLongitude = view.findViewById(R.id.lblLongitude);
        ImageView imgCopyLatitude = view.findViewById(R.id.imgCopyLatitude);
        ImageView imgCopyLongitude = view.findViewById(R.id.imgCopyLongitude);
        MaterialButton btnClose = view.findViewById(R.id.btnClose);
        lblLatitude.setText(latitude);
        lblLongitude.setText(longitude);
        imgCopyLatitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("Latitude", latitude);
            }
        });
        imgCopyLongitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("Longitude", longitude);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void copyToClipboard(String label, String value) {
        // getSystemService can return null here. In that case nothing is copied and no toast
        // appears.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the current primary clip; the label is the clip's description, and the
            // value is its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends {"device_id": id, "status": status}, where status is "Locked" or "U".
     */
    private void deviceLockOrUnlock(String status) {
        // Any status other than "U" gets the lock title, so "Locked" gives titleLock. It is
        // resolved before the request because the callbacks need it as a final value.
        final String title = "U".equals(status) ? getString(R.string.titleUnLock) : getString(R.string.titleLock);
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            JsonObject object = new JsonObject();
            // id is an int, so it is written as a JSON number, not a string.
            object.addProperty("device_id", id);
            object.addProperty("status", status);
            // The answer is read into LoginModel, but only its status and message are used.
            apiInterface.deviceLockOrUnlock(object).enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    WebClientService.dismissProgressDialog();
                    if (response.isSuccessful() && response.body() != null && "S".equals(response.body().getStatus())) {
                        showSuccessAndReload(title, response.body().getMessage());
                    } else {
                        showError(title, response.body() != null ? response.body().getMessage() : getString(R.string.contentSomethingWentWrongMsg));
                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    showFailure(title);
                }
            });
        } catch (Exception e) {
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Sends {"device_id": id} to the remove endpoint, or to the pending endpoint, which moves the
     * device back to pending.
     */
    private void changeDeviceState(boolean remove) {
        // Resolved once, before the request, so every dialog in the callbacks shares this title.
        final String title = getString(remove ? R.string.titleRemoveDevice : R.string.titlePendingDevice);
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            JsonObject object = new JsonObject();
            object.addProperty("device_id", id);
            // Both endpoints take the same body and answer with the same model, so one callback
            // serves both.
            Call<DeleteUserModel> call = remove ? apiInterface.remove_user(object) : apiInterface.pending_user(object);
            call.enqueue(new Callback<DeleteUserModel>() {
                @Override
                public void onResponse(Call<DeleteUserModel> call, Response<DeleteUserModel> response) {
                    WebClientService.dismissProgressDialog();
                    if (response.isSuccessful() && response.body() != null && "S".equals(response.body().getStatus())) {
                        showSuccessAndReload(title, response.body().getMessage());
                    } else {
                        showError(title, response.body() != null ? response.body().getMessage() : getString(R.string.contentSomethingWentWrongMsg));
                    }
                }

                @Override
                public void onFailure(Call<DeleteUserModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    showFailure(title);
                }
            });
        } catch (Exception e) {
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Success alert whose confirm reloads the details, so the new status shows.
     */
    private void showSuccessAndReload(String title, String message) {
        // The reload is tied to the confirm button, not to the server answer, so the details
        // refresh only after the user confirms.
        new SweetAlertDialog(DeviceDetailActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // getLoanData shows its own progress dialog and, on success, replaces
                        // device and loanDetails, so the new status and buttons appear.
                        getLoanData();
                    }
                }).show();
    }

    private void showError(String title, String message) {
        // Shared by every error path in this class; the message is shown exactly as passed.
        new SweetAlertDialog(DeviceDetailActivity.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
    }

    /**
     * Network or conversion failure: the generic message.
     */
    private void showFailure(String title) {
        // Every onFailure in this class ends here, so all network and conversion errors show the
        // same generic text under their own title.
        showError(title, getString(R.string.contentSomethingWentWrongMsg));
    }

    /**
     * A value as text; a missing value gives "" rather than "null".
     */
    private String text(Object value) {
        // An Integer 12 gives "12", and null gives "". Any non-null value is formatted by
        // String.valueOf, which uses its toString.
        return value == null ? "" : String.valueOf(value);
    }
}
