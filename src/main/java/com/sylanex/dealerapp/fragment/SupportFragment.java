/*
 * Fetches the signed-in agent's profile through ApiInterface.getProfile each time the fragment
 * resumes, then copies the result into the labels and the payment QR image. onCreateView binds the
 * views and attaches the two button listeners. onResume starts the request, and the Retrofit
 * callback then either calls setData or shows an error alert. A WebClientService progress dialog
 * opens before each request and is dismissed on every way out of it, including the isAdded early
 * exits. Both buttons open other activities, and coming back resumes the fragment, which reloads
 * the data.
 */
package com.sylanex.dealerapp.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.activity.ProfileActivity;
import com.sylanex.dealerapp.activity.UploadPaymentQrActivity;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetProfileDataModel;
import com.sylanex.dealerapp.retrofitModel.GetProfileModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the signed-in agent's profile, their distributor and super contact numbers, and the
 * payment QR image. The data is fetched from the server each time the dashboard resumes.
 */
public class SupportFragment extends Fragment {

    private TextView lblUserName, lblUserMobile, lblEmailId, lblShop, lblPincode, lblAddress, lblCity, lblState;
    private TextView lblLockScreenNumber, lblDistributorName, lblDistributorNo, lblSuperName, lblSuperNo;
    public ImageView imgPaymentQr;
    private  MaterialButton btnPaymentQr;
    private LinearLayout llImages;
    private ImageView profileEdit, profileView;
    private String profileImageUrl, paymentQr;
    private Uri cameraImageUri;
    private String base64PaymentQr = "";

    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener datePicker;

    private int selectedImageType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it a second time and fail.
        View v = inflater.inflate(R.layout.fragment_support, container, false);
        // initViews must run before initListener, since the listeners are set on profileEdit and
        // btnPaymentQr, which stay null until findViewById fills them.
        initViews(v);
        initListener();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous; the labels keep their layout defaults, or the last
        // profile, until setData runs.
        getProfileData();
    }

    /**
     * Both buttons open separate activities. The profile is fetched again on return, in onResume.
     */
    private void initListener() {
        profileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ProfileActivity.class));
            }
        });
        btnPaymentQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), UploadPaymentQrActivity.class));
            }
        });
    }

    /**
     * Each widget is looked up by id in the inflated layout; an id missing from the layout leaves
     * its field null, and the later setText or setOnClickListener on it throws
     * NullPointerException.
     */
    private void initViews(View view) {
        lblUserName = view.findViewById(R.id.lblUserName);
        lblUserMobile = view.findViewById(R.id.lblUserMobile);
        lblEmailId = view.findViewById(R.id.lblEmailId);
        lblShop = view.findViewById(R.id.lblShop);
        lblPincode = view.findViewById(R.id.lblPincode);
        lblAddress = view.findViewById(R.id.lblAddress);
        lblCity = view.findViewById(R.id.lblCity);
        lblState = view.findViewById(R.id.lblState);
        lblLockScreenNumber = view.findViewById(R.id.lblLockScreenNumber);
        lblDistributorName = view.findViewById(R.id.lblDistributorName);
        lblDistributorNo = view.findViewById(R.id.lblDistributorNo);
        lblSuperName = view.findViewById(R.id.lblSuperName);
        lblSuperNo = view.findViewById(R.id.lblSuperNo);
        profileView = view.findViewById(R.id.profileView);
        imgPaymentQr = view.findViewById(R.id.imgPaymentQr);
        profileEdit = view.findViewById(R.id.profileEdit);
        btnPaymentQr = view.findViewById(R.id.btnPaymentQr);
    }

    private void getProfileData() {
        try {
            // The dialog is shown before the call is built, so an exception thrown further down
            // still reaches the catch block, which closes it.
            WebClientService.showProgressDialog(getContext(), "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(getContext()).getClient().create(ApiInterface.class);
            // The stored user id goes into the path, so an id of 42 requests
            // api/distributor/agent_by_id/42, relative to the client's base URL.
            Call<GetProfileModel> call = apiInterface.getProfile(
                    SharedPrefManager.getInstance(getContext()).getUserId());
            // enqueue returns at once; on Android, Retrofit runs onResponse or onFailure on the
            // main thread, which is why the callbacks can touch views and dialogs directly.
            call.enqueue(new Callback<GetProfileModel>() {
                @Override
                public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                    // The answer may arrive after the fragment has been removed; there is nothing
                    // to show it in then.
                    if (!isAdded()) {
                        WebClientService.dismissProgressDialog();
                        return;
                    }
                    // isSuccessful is true only for HTTP 2xx. Any other status, or an empty body,
                    // closes the dialog with no alert shown.
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // Putting the literal first means a null status falls into the else branch
                        // instead of throwing; the profile must also pass the
                        // WebClientService.isNull check before setData gets it.
                        if ("S".equals(response.body().getStatus())
                                && !WebClientService.isNull(response.body().getProfile())) {
                            setData(response.body().getProfile());
                        } else {
                            WebClientService.dismissProgressDialog();
                            new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleProfile))
                                    .setContentText(getString(R.string.contentnoData))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        WebClientService.dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetProfileModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    // getString needs an attached fragment and throws IllegalStateException once
                    // it is detached, so the alert is skipped in that case.
                    if (!isAdded()) {
                        return;
                    }
                    new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleProfile))
                            .setContentText(getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call land here; a failure of
            // the request itself arrives later in onFailure.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private void setData(GetProfileDataModel data) {
        // Each label takes the getter's value as it is; TextView.setText treats null as empty
        // text, so a field missing from the response blanks its label instead of keeping the old
        // value.
        lblUserName.setText(data.getName());
        lblUserMobile.setText(data.getPhone());
        lblEmailId.setText(data.getEmail());
        lblShop.setText(data.getAgentShop());
        lblPincode.setText(data.getPincode());
        lblAddress.setText(data.getAddress());
        lblCity.setText(data.getCity());
        lblState.setText(data.getState());
        lblLockScreenNumber.setText(data.getLockScreenNumber());
        lblDistributorName.setText(data.getDistributorName());
        lblDistributorNo.setText(data.getDistributorPhone());
        lblSuperName.setText(data.getSuperName());
        lblSuperNo.setText(data.getSuperPhone());

        // The URL is kept in paymentQr as well as being handed to Glide.
        paymentQr=data.getPaymentQr();

        // Glide.with(this) ties the load to this fragment's lifecycle, so a load still running
        // when the fragment is destroyed is cleared and does not write into a stale view.
        Glide.with(this).load(paymentQr).into(imgPaymentQr);
    }

}
