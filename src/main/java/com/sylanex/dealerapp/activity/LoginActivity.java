/*
 * Collects a mobile number and password, posts them to the login endpoint, and on success stores
 * the dealer's profile and moves to the dashboard. onCreate finds the views before initListeners
 * attaches the handlers, because the listeners are set on those fields. The verify button runs
 * isValid first, so userLogin is reached only when both fields pass. A status of "S" leads to
 * SharedPrefManager and DashboardActivity, while a rejected login, an error response and a network
 * failure each show their own alert. The sign-up label opens SignInActivity and the back image
 * closes this screen.
 */
package com.sylanex.dealerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.LoginModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private TextView lblSignUp;
    private MaterialButton btnVerify;
    /**
     * Input fields read when the verify button is pressed; their text goes into the login request
     * unchanged.
     */
    private TextInputEditText txtMobileNo,txtPassword;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();
        initListeners();
    }

    private void initListeners() {

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValid shows its own alert when it fails, so nothing more is needed here.
                if (isValid()) {
                    userLogin();
                }
            }
        });

        lblSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sign-up screen on top of this one; this activity is not finished, so
                // Back returns to the login form.
                Intent intent = new Intent(LoginActivity.this,SignInActivity.class);
                startActivity(intent);
            }
        });
         imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



    }

    /**
     * Checks the mobile number before the password and stops at the first field
     * WebClientService.isNull rejects, so only one alert appears even when both are empty. Returns
     * true only if both checks pass.
     */
    private boolean isValid() {
        if(WebClientService.isNull(txtMobileNo.getText().toString())){
            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titleMobileNo))
                    .setContentText(getString(R.string.contentMobileNo))
                    .show();
            return false;
        } else if (WebClientService.isNull(txtPassword.getText().toString())){
            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.titlePassword))
                    .setContentText(getString(R.string.contentPassword))
                    .show();
            return false;
        }
        return true;
    }

    private void initViews() {
        txtPassword=findViewById(R.id.txtPassword);
        txtMobileNo=findViewById(R.id.txtMobileNo);
        btnVerify=findViewById(R.id.btnVerify);
        lblSignUp=findViewById(R.id.lblSignUp);
        imgBack=findViewById(R.id.imgBack);

    }

    private void userLogin() {
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface ai = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            JsonObject jsonObject = new JsonObject();
            // Request body keys are phone and password; the values are sent exactly as typed,
            // without trimming.
            jsonObject.addProperty("phone",txtMobileNo.getText().toString());
            jsonObject.addProperty("password",txtPassword.getText().toString());

            Call<LoginModel> call = ai.userLogin(jsonObject);
            call.enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    // A 2xx status with a body counts as an answered login, and the status field
                    // inside it decides success. An error status or a missing body falls to the
                    // fixed invalid-credentials alert below rather than to onFailure.
                    if (response.isSuccessful() && !WebClientService.isNull(response.body())) {
                        WebClientService.dismissProgressDialog();
                        // Only the exact status "S" counts as success; any other value, including
                        // null, shows the server's message.
                        if ("S".equals(response.body().getStatus())) {

                            // getData() is read as the profile of the logged-in dealer; each field
                            // is copied out and then saved in a single call.
                            int userid = response.body().getData().getId();
                            String name = response.body().getData().getName();
                            String phone = response.body().getData().getPhone();
                            String agentShop = response.body().getData().getAgentShop();
                            String email = response.body().getData().getEmail();
                            String address = response.body().getData().getAddress();
                            String city = response.body().getData().getCity();
                            String state = response.body().getData().getState();
                            String pinCode = response.body().getData().getPinCode();

                            // saveUserId takes name, phone and shop before the numeric id, an
                            // order different from the reads above, so a change here must keep
                            // that argument order.
                            SharedPrefManager.getInstance(LoginActivity.this).saveUserId(name,phone,agentShop,userid,email,address,city,state,pinCode);
                            // Finishing removes the login screen from the back stack, so Back from
                            // the dashboard does not return here.
                            finish();
                            Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                            startActivity(intent);

                        }
                        else {
                            // On a rejected login the server's message is shown; confirming
                            // dismisses it, so the dealer can try again.
                            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleLogin))
                                    .setContentText(response.body().getMessage())
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }).show();
                        }

                    }
                    else {
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.titleLogin))
                                .setContentText("Invalid phone or password")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                    }

                }



                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    // Network errors and unreadable responses land here with a generic message,
                    // separate from the invalid-credentials alert shown for error statuses.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleLogin))
                            .setContentText(getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).show();
                }
            });

        } catch (Exception ex) {
            // Only an exception thrown at once while building or enqueueing the call reaches here;
            // the dialog is closed without an alert.
            WebClientService.dismissProgressDialog();
            ex.printStackTrace();
        }
    }
}
