/*
 * Lists the stored user's devices, filtered by a status spinner and by search text. Each call to
 * getDeviceList sends an asynchronous request and, when rows come back, builds a fresh
 * DeviceListAdapter that the text watcher then filters. onCreate fetches all devices once, then
 * sets up the spinner, and each later spinner choice triggers a refetch with its own status. A
 * status change reported by the adapter refetches with no status, whatever the spinner shows. An
 * empty result, an unsuccessful response and a network failure each end in an error alert.
 */
package com.sylanex.dealerapp.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.adapter.DeviceListAdapter;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetLoansModel;
import com.sylanex.dealerapp.searchablespinner.SearchableSpinner;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SearchableSpinner spinStatus;
    private EditText txtSearch;
    /**
     * Replaced on every fetch that returns rows; null until the first one does.
     */
    private DeviceListAdapter adapter;
    private ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        initViews();
        initListener();
        getDeviceList("");
        // Runs after the first fetch, which position 0 of the spinner also sends.
        populateStatus();
    }

    private void initListener() {
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter only exists once the list has been loaded
                if (adapter != null) {
                    // Filters the current adapter only. An adapter built by a later fetch starts
                    // unfiltered, and text already in the box is not applied to it until the text
                    // changes again.
                    adapter.getFilter().filter(s.toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Any exception while building the spinner is printed and leaves the spinner without its
     * selection listener, so status choices then fetch nothing.
     */
    private void populateStatus() {
        try {
            Resources res = getResources();
            arrayAdapter = new ArrayAdapter<>(DeviceListActivity.this, R.layout.spinner_item, res.getStringArray(R.array.statusArray));
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinStatus.setAdapter(arrayAdapter);
            spinStatus.setTitle(getString(R.string.titleStatus));
            // Selecting position 0 now, before the listener is set, keeps the spinner's first
            // layout from reporting it, so the first fetch is not repeated.
            spinStatus.setSelection(0, false);

            spinStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions index into R.array.statusArray. 1 sends "Locked" and 2 sends "U",
                    // so reordering that array changes which request each entry sends. Position 0
                    // sends no status, for all devices; any other position sends nothing.
                    if (position == 1) {
                        getDeviceList("Locked");
                    } else if (position == 2) {
                        getDeviceList("U");
                    } else if (position == 0) {
                        getDeviceList("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        txtSearch = findViewById(R.id.txtSearch);
        spinStatus = findViewById(R.id.spinStatus);
    }

    /**
     * Shows the progress dialog, then queues the request with the stored user id and the given
     * status. Retrofit delivers callbacks on the main thread, so the views are updated directly
     * inside them.
     */
    private void getDeviceList(String status) {
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            Call<GetLoansModel> call = apiInterface.getLoanList(SharedPrefManager.getInstance(this).getUserId(), status);
            call.enqueue(new Callback<GetLoansModel>() {
                @Override
                public void onResponse(Call<GetLoansModel> call, Response<GetLoansModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        if (!WebClientService.isNull(response.body().getData()) && response.body().getData().size() > 0) {
                            // The status this list was fetched with goes to the adapter along with
                            // the rows. Its status-change callback always refetches with an empty
                            // status: with the spinner on "Locked", a change reloads every device
                            // while the spinner still reads "Locked".
                            adapter = new DeviceListAdapter(DeviceListActivity.this, response.body().getData(), status, new DeviceListAdapter.OnDeviceStatusChangedListener() {
                                @Override
                                public void onDeviceStatusChanged() {
                                    getDeviceList("");
                                }
                            });
                            // A new layout manager is attached on every successful fetch, together
                            // with the new adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(DeviceListActivity.this));
                            recyclerView.setAdapter(adapter);
                        } else {
                            // Null or empty data shows the no-data alert and clears the rows of an
                            // earlier fetch.
                            WebClientService.dismissProgressDialog();
                            recyclerView.setAdapter(null);
                            new SweetAlertDialog(DeviceListActivity.this, SweetAlertDialog.ERROR_TYPE)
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
                        // A non-2xx response or an empty body shows the same no-data text as an
                        // empty list, not the failure text.
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(DeviceListActivity.this, SweetAlertDialog.ERROR_TYPE)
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
                    new SweetAlertDialog(DeviceListActivity.this, SweetAlertDialog.ERROR_TYPE)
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
            // A throw while building the client or the call only closes the dialog and prints the
            // trace. No alert is shown.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
