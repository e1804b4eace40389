/*
 * Lists the logged-in dealer's pending devices fetched from the server and lets the user filter
 * them by search text. onCreate finds the views and attaches listeners before getPendingDeviceList
 * starts the first request. Each successful non-empty response builds a new PendingDevicesAdapter,
 * which the search watcher filters. The refresh image and the adapter's status-changed callback
 * both call getPendingDeviceList again, so the list reloads after any device change the adapter
 * reports. Failures and empty lists show an error alert.
 */
package com.sylanex.dealerapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.adapter.DeviceListAdapter;
import com.sylanex.dealerapp.adapter.PendingDevicesAdapter;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetLoansModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingDevicesActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private EditText txtSearch;
    private ImageView imageViewBack,imgRefresh;
    /**
     * Replaced by each non-empty response; null until the first one arrives.
     */
    private PendingDevicesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_devices);

        initViews();
        initListener();
        // The load runs last, after the views it writes to in the response handler have been
        // found.
        getPendingDeviceList();
    }

    private void initListener() {

        // The watcher is attached once and keeps working across reloads, because it reads the
        // adapter field on each keystroke.
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // adapter stays null until the first non-empty response, so typing before that is
                // ignored. Empty text restores the full list. The query passed in is lower-cased.
                if(adapter != null){
                    adapter.getFilter().filter(charSequence.toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh re-runs the same request; the result replaces the adapter rather than
                // updating it.
                getPendingDeviceList();
            }
        });

    }

    private void initViews() {
        recyclerView=findViewById(R.id.recyclerView);
        txtSearch=findViewById(R.id.txtSearch);
        imageViewBack=findViewById(R.id.imageViewBack);
        imgRefresh=findViewById(R.id.imgRefresh);

    }

    /**
     * Fetches pending devices for the user id held by SharedPrefManager; the progress dialog stays
     * up until a callback or the catch block closes it.
     */
    private void getPendingDeviceList(){
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface ai = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            // getUserId reads the id that SharedPrefManager holds; LoginActivity passes the
            // dealer's id to saveUserId on login.
            Call<GetLoansModel> call = ai.getPendingDevices(SharedPrefManager.getInstance(this).getUserId());
            call.enqueue(new Callback<GetLoansModel>() {
                @Override
                public void onResponse(Call<GetLoansModel> call, Response<GetLoansModel> response) {
                    // The same success test as the other screens, a 2xx status and a non-null
                    // body; anything else goes to onFailure below.
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // A null or empty list shows the no-data alert and clears the previous
                        // rows.
                        if (!WebClientService.isNull(response.body().getData()) && response.body().getData().size() > 0) {


                            // A fresh adapter is built from the new list on every load; the
                            // callback passed in lets the adapter trigger a reload when a device's
                            // status changes.
                            adapter = new PendingDevicesAdapter(PendingDevicesActivity.this, response.body().getData(),
                                    new DeviceListAdapter.OnDeviceStatusChangedListener() {
                                        @Override
                                        public void onDeviceStatusChanged() {
                                            getPendingDeviceList();     // auto refresh
                                        }
                                    });
                            // The layout manager is set again on each load, along with the new
                            // adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(PendingDevicesActivity.this));
                            recyclerView.setAdapter(adapter);
                        } else {
                            WebClientService.dismissProgressDialog();
                            recyclerView.setAdapter(null);
                            new SweetAlertDialog(PendingDevicesActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleDeviceList))
                                    .setContentText(getString(R.string.contentnoData))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }).show();
                        }
                    } else {
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<GetLoansModel> call, Throwable t) {
                    // Network or parse failure, or from onResponse an error status or empty body.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(PendingDevicesActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleDeviceList))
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
