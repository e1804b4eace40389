/*
 * Loads the removed devices for the stored user id and lists them in a RecyclerView that can be
 * filtered from a search box. onCreate binds the views, attaches the listeners and starts the
 * first load. The refresh icon and the adapter's status-change callback both rerun the same load.
 * Each non-empty response replaces the adapter, and the current search text is not passed to the
 * new adapter.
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
import com.sylanex.dealerapp.adapter.RemoveUsersAdapter;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetLoansModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemovedUsersActivity extends AppCompatActivity {

    private ImageView imageViewBack, imgRefresh;
    private RecyclerView recyclerView;
    private EditText txtSearch;
    /**
     * Stays null until the first non-empty response arrives. The search listener checks for null
     * because text can be typed before any list exists.
     */
    private RemoveUsersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_removed_users);

        initViews();
        initListener();
        getRemoveDeviceList();
    }

    private void initListener() {

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Queries are lowercased before filtering; an empty one restores the full list.
                if (adapter != null) {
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
            public void onClick(View v) {
                // A refresh repeats the whole request, including the progress dialog, and replaces
                // the list on success.
                getRemoveDeviceList();
            }
        });
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        txtSearch = findViewById(R.id.txtSearch);
        imageViewBack = findViewById(R.id.imageViewBack);
        imgRefresh = findViewById(R.id.imgRefresh);
    }

    /**
     * Sends only the stored user id and handles the reply asynchronously. Every callback branch
     * dismisses the progress dialog first.
     */
    private void getRemoveDeviceList() {
        try {
            WebClientService.showProgressDialog(RemovedUsersActivity.this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(RemovedUsersActivity.this)
                    .getClient().create(ApiInterface.class);
            Call<GetLoansModel> call = apiInterface
                    .getRemoveDevices(SharedPrefManager.getInstance(RemovedUsersActivity.this).getUserId());
            call.enqueue(new Callback<GetLoansModel>() {
                @Override
                public void onResponse(Call<GetLoansModel> call, Response<GetLoansModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // A null or empty data list shows the no-data dialog and clears the
                        // previous rows.
                        if (!WebClientService.isNull(response.body().getData()) &&
                                response.body().getData().size() > 0) {
                            // A new adapter is built for each response. When the adapter reports a
                            // status change, the whole list is fetched again from the server
                            // instead of the row being updated locally.
                            adapter = new RemoveUsersAdapter(RemovedUsersActivity.this,
                                    response.body().getData(), new DeviceListAdapter.OnDeviceStatusChangedListener() {
                                @Override
                                public void onDeviceStatusChanged() {
                                    //refresh list
                                    getRemoveDeviceList();
                                }
                            });
                            // The layout manager is set with each new adapter, so the first
                            // successful load works without any setup in initViews.
                            recyclerView.setLayoutManager(new LinearLayoutManager(
                                    RemovedUsersActivity.this));
                            recyclerView.setAdapter(adapter);
                        } else {

                            WebClientService.dismissProgressDialog();
                            recyclerView.setAdapter(null);
                            new SweetAlertDialog(RemovedUsersActivity.this, SweetAlertDialog.ERROR_TYPE)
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
                        // A non-success HTTP response or an empty body only hides the progress
                        // dialog. No message is shown.
                        WebClientService.dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetLoansModel> call, Throwable t) {
                    // Unlike the empty-data branch, a failed call leaves the previously shown rows
                    // in place and only reports a generic error.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(RemovedUsersActivity.this, SweetAlertDialog.ERROR_TYPE)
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
        } catch (Exception e) {
            // Covers exceptions thrown while building the client or request, after the progress
            // dialog was already shown.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
