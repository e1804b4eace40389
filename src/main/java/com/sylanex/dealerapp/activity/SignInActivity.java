/*
 * Collects a dealer's registration details from eight text fields, checks them in a fixed order,
 * and posts them as one JSON object to the sign-up endpoint. The proceed button runs isValid first
 * and calls proceedSignIn only when every check passes, so a failed check only produces an alert.
 * A WebClientService progress dialog is opened before the request and closed on each outcome:
 * success, error reply, network failure, or an exception while building the call. A successful
 * reply shows the server's message and closes the screen once the user confirms it.
 */
package com.sylanex.dealerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.SignInModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.utils.ClickGuard;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {
    /**
     * Read through getText().toString() at the moment of use, both in isValid and in
     * proceedSignIn, so the request carries exactly the values that passed validation on that
     * press.
     */
    private TextInputEditText txtName, txtMobileNo, txtShopName, txtPassword, txtPincode, txtAddress, txtCity,
            txtState;
    private MaterialButton btnProceed, btnCancel;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        initViews();
        initListener();
    }

    /**
     * The proceed handler puts the network call behind isValid, and each listener is set before
     * ClickGuard.guard is called on the same view.
     */
    private void initListener() {
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    proceedSignIn();
                }
            }
        });
        ClickGuard.guard(btnProceed);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ClickGuard.guard(imgBack);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; an id
     * missing from it would return null, and initListener would then throw a NullPointerException.
     */
    private void initViews() {
        txtName = findViewById(R.id.txtName);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        txtShopName = findViewById(R.id.txtShopName);
        txtPassword = findViewById(R.id.txtPassword);
        txtPincode = findViewById(R.id.txtPincode);
        txtAddress = findViewById(R.id.txtAddress);
        txtCity = findViewById(R.id.txtCity);
        txtState = findViewById(R.id.txtState);

        btnProceed = findViewById(R.id.btnProceed);
        imgBack = findViewById(R.id.imgBack);
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, showing one error
     * dialog with that field's title and message and returning false. For example, with both name
     * and city empty, only the name alert appears; after the name is filled in, the next press
     * reports the city.
     */
    private boolean isValid() {
        if (WebClientService.isNull(txtName.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleName))
                    .setContentText(getString(R.string.contentName)).show();
            return false;
        }
        if (WebClientService.isNull(txtMobileNo.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleMobileNo))
                    .setContentText(getString(R.string.contentMobileNo)).show();
            return false;
        }
        if (WebClientService.isNull(txtShopName.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleShopName))
                    .setContentText(getString(R.string.contentShopName)).show();
            return false;
        }
        if (WebClientService.isNull(txtPassword.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titlePassword))
                    .setContentText(getString(R.string.contentPassword)).show();
            return false;
        }
        // A pincode must be present and exactly six digits long
        if (WebClientService.isNull(txtPincode.getText().toString()) || txtPincode.getText().toString().length() != 6) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titlePincode))
                    .setContentText(getString(R.string.contentPinCode)).show();
            return false;
        }
        if (WebClientService.isNull(txtAddress.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleAddress))
                    .setContentText(getString(R.string.contentAddress)).show();
            return false;
        }
        if (WebClientService.isNull(txtCity.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleCity))
                    .setContentText(getString(R.string.contentCity)).show();
            return false;
        }
        if (WebClientService.isNull(txtState.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleState))
                    .setContentText(getString(R.string.contentState)).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the body under the server's key names, with the shop name sent as agent_shop and the
     * mobile number as phone. enqueue returns at once, and Retrofit delivers the callbacks later
     * on the main thread, which is why they can build dialogs directly.
     */
    private void proceedSignIn() {
        try {
            WebClientService.showProgressDialog(SignInActivity.this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(SignInActivity.this).getClient().create(ApiInterface.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name", txtName.getText().toString());
            jsonObject.addProperty("phone", txtMobileNo.getText().toString());
            jsonObject.addProperty("password", txtPassword.getText().toString());
            jsonObject.addProperty("agent_shop", txtShopName.getText().toString());
            jsonObject.addProperty("pincode", txtPincode.getText().toString());
            jsonObject.addProperty("address", txtAddress.getText().toString());
            jsonObject.addProperty("city", txtCity.getText().toString());
            jsonObject.addProperty("state", txtState.getText().toString());

            Call<SignInModel> call = apiInterface.proceedSignUp(jsonObject);
            call.enqueue(new Callback<SignInModel>() {
                @Override
                public void onResponse(Call<SignInModel> call, Response<SignInModel> response) {
                    // Only the HTTP result and a non-null body decide success here; the text shown
                    // is the body's own message.
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(SignInActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(getString(R.string.titleSignUp))
                                .setContentText(response.body().getMessage())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        // finish runs only after the user confirms, so the success
                                        // message stays on screen until it is tapped.
                                        finish();
                                    }
                                }).show();
                    } else {
                        // Non-2xx replies, and 2xx replies with no parsed body, arrive here;
                        // without a body the generic string is shown in place of a server message.
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(SignInActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.titleSignUp))
                                .setContentText(response.body() != null
                                        ? response.body().getMessage()
                                        : getString(R.string.contentSomethingWentWrongMsg))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onFailure(Call<SignInModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(SignInActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleSignUp))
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
            // Covers exceptions raised while building the client or the request, before enqueue;
            // the progress dialog is closed so it does not stay on screen, and no alert is shown.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
