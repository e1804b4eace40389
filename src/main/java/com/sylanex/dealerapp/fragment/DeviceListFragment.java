package com.sylanex.dealerapp.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

/**
 * Device list tab. Behaves like DeviceListActivity: lists the loans for the stored user id,
 * narrowed by a status spinner and search text. Every successful fetch that returns data replaces
 * the adapter.
 */
public class DeviceListFragment extends Fragment {
    private RecyclerView recyclerView;
    private SearchableSpinner spinStatus;
    private EditText txtSearch;
    private DeviceListAdapter adapter;
    private ArrayAdapter<String> arrayAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device_list, container, false);
        initViews(v);
        initListener();
        getDeviceList("");
        // Runs after the first fetch, which position 0 of the spinner also sends.
        populateStatus();
        return v;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        txtSearch = view.findViewById(R.id.txtSearch);
        spinStatus = view.findViewById(R.id.spinStatus);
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
                    // The query is lower-cased before filtering; the adapter matches it against
                    // lower-cased row text.
                    adapter.getFilter().filter(s.toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void populateStatus() {
        try {
            Resources res = getResources();
            arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, res.getStringArray(R.array.statusArray));
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinStatus.setAdapter(arrayAdapter);
            spinStatus.setTitle(getString(R.string.titleStatus));
            // Selecting position 0 now, before the listener is set, keeps the spinner's first
            // layout from reporting it, so the first fetch is not repeated.
            spinStatus.setSelection(0, false);

            spinStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions index into R.array.statusArray: 1 sends "Locked" and 2 sends "U".
                    // Position 0 sends no status, for all devices; any other position sends nothing.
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
            // A failure here is only printed. The list loaded in onCreateView is left as it is.
            e.printStackTrace();
        }
    }

    private void getDeviceList(String status) {
        try {
            // Every outcome dismisses this dialog: data, no data, an error response, a network
            // failure, or an exception thrown while building the call.
            WebClientService.showProgressDialog(getContext(), "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(getContext()).getClient().create(ApiInterface.class);
            Call<GetLoansModel> call = apiInterface.getLoanList(SharedPrefManager.getInstance(getContext()).getUserId(), status);
            call.enqueue(new Callback<GetLoansModel>() {
                @Override
                public void onResponse(Call<GetLoansModel> call, Response<GetLoansModel> response) {
                    WebClientService.dismissProgressDialog();
                    // The answer may arrive after the fragment has been removed.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && !WebClientService.isNull(response.body())
                            && !WebClientService.isNull(response.body().getData()) && response.body().getData().size() > 0) {
                        // After a row reports a status change, the list reloads with an empty
                        // status, whatever the spinner currently shows.
                        adapter = new DeviceListAdapter(getContext(), response.body().getData(), status, new DeviceListAdapter.OnDeviceStatusChangedListener() {
                            @Override
                            public void onDeviceStatusChanged() {
                                getDeviceList("");
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Null or empty data, or a non-2xx response, shows the no-data alert and
                        // clears the rows of an earlier fetch.
                        recyclerView.setAdapter(null);
                        new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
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
                    if (!isAdded()) {
                        return;
                    }
                    new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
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
            // Only covers errors thrown while the call is built or queued.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
