package com.sylanex.dealerapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.activity.DeviceDetailActivity;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.CommonResponseModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansListModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the device list. Each row shows one device with its status, can lock or unlock the
 * device, and opens the device's detail screen when tapped. Rows can be filtered by any of their
 * texts.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> implements Filterable {
    private Context context;
    private OnDeviceStatusChangedListener statusChangedListener;
    private List<GetLoansListModel> listModels = new ArrayList<>();
    private List<GetLoansListModel> requestListModels;
    private boolean filteredListUsed = false;
    /**
     * The status the list was fetched with ("" for all).
     */
    private String status;

    /**
     * Both list fields start as the caller's own list object, not a copy. Filtering only swaps
     * which list listModels points to and never changes the caller's list.
     */
    public DeviceListAdapter(Context context,
                             List<GetLoansListModel> list,
                             String status,
                             OnDeviceStatusChangedListener listener) {
        this.context = context;
        this.listModels = list;
        this.requestListModels = list;
        this.status = status;
        this.statusChangedListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the listeners act on the item bound here.
        final GetLoansListModel model = listModels.get(position);
        holder.lblName.setText(model.getCustomer());
        holder.lblMobileNo.setText(model.getPhone());
        holder.lblImeiNo1.setText(model.getImei());
        holder.lblImeiNo2.setText(model.getImei2());
        holder.lblLoanBy.setText(model.getFinanceBy());
        // Visibility is set in both branches because row views are recycled.
        if (!WebClientService.isNull(model.getLoanAcNo())) {
            holder.lblLoanAcNo.setText(model.getLoanAcNo());
            holder.llLoanAcNo.setVisibility(View.VISIBLE);
        } else {
            holder.llLoanAcNo.setVisibility(View.GONE);
        }

        // Label and colour are set on every bind, so a recycled row never keeps another row's.
        final boolean locked = "Locked".equals(model.getStatus());
        showStatus(holder.lblStatus, model.getStatus());

        // One control: a locked row offers "Unlock", any other row offers "Lock".
        holder.linlayLock.setText(locked ? "Unlock" : "Lock");
        holder.linlayLock.setBackgroundColor(context.getResources().getColor(locked ? R.color.dark_green : R.color.red));
        holder.linlayLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.getId() != null) {
                    toggleStatus(model.getId(), locked ? "U" : "Locked");
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.getId() != null) {
                    Intent intent = new Intent(context, DeviceDetailActivity.class);
                    intent.putExtra("Id", model.getId().intValue());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The filtered size while a query is active, the full size otherwise.
        return listModels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Any other query keeps the rows whose
                // lower-cased text (customer, phone, IMEIs, loan account, financier, status)
                // contains it.
                // This runs on a worker thread, so the list the rows read is only swapped in
                // publishResults, on the main thread.
                String charString = charSequence.toString();
                List<GetLoansListModel> result = listModels;
                if (charString.isEmpty()) {
                    filteredListUsed = false;
                    result = requestListModels;
                } else {
                    try {
                        List<GetLoansListModel> filteredList = new ArrayList<>();
                        for (GetLoansListModel model : requestListModels) {
                            if (rowText(model).contains(charString.toLowerCase())) {
                                filteredList.add(model);
                            }
                        }
                        filteredListUsed = true;
                        result = filteredList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listModels = (List<GetLoansListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Shows a device status as its label and colour: "Locked" red, "U" as "Unlocked" green,
     * "Pending" yellow, anything else as it is in grey. Device detail shows it the same way.
     */
    public static void showStatus(TextView label, String status) {
        int color = R.color.graydark;
        String text = status;
        if ("Locked".equals(status)) {
            color = R.color.red;
        } else if ("U".equals(status)) {
            text = "Unlocked";
            color = R.color.statusUnlocked;
        } else if ("Pending".equals(status)) {
            color = R.color.yellow_color;
        }
        label.setText(text);
        label.setBackgroundColor(label.getResources().getColor(color));
    }

    /**
     * The row's searchable texts joined by spaces and lower-cased. Missing values are skipped.
     */
    private String rowText(GetLoansListModel model) {
        String[] parts = {model.getCustomer(), model.getPhone(), model.getImei(), model.getImei2(),
                model.getLoanAcNo(), model.getFinanceBy(), model.getStatus()};
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part).append(' ');
            }
        }
        return builder.toString().toLowerCase();
    }

    /**
     * Posts {"status": newStatus} for the device id. On a "S" answer the success dialog's confirm
     * asks the owner to reload; anything else shows the server's message.
     */
    private void toggleStatus(int id, String newStatus) {
        try {
            WebClientService.showProgressDialog(context, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(context).getClient().create(ApiInterface.class);
            JsonObject object = new JsonObject();
            object.addProperty("status", newStatus);
            final String title = "U".equals(newStatus) ? context.getString(R.string.titleUnLock) : context.getString(R.string.titleLock);
            apiInterface.toggleStatus(id, object).enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                    WebClientService.dismissProgressDialog();
                    if (response.isSuccessful() && response.body() != null && "S".equals(response.body().getStatus())) {
                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(title)
                                .setContentText(response.body().getMessage())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        if (statusChangedListener != null) {
                                            statusChangedListener.onDeviceStatusChanged();
                                        }
                                    }
                                })
                                .show();
                    } else {
                        // A non-2xx response carries no parsed body.
                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(title)
                                .setContentText(response.body() != null ? response.body().getMessage() : context.getString(R.string.contentSomethingWentWrongMsg))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(context.getString(R.string.titleInternetConnection))
                            .setContentText(context.getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before enqueue would otherwise leave the progress dialog showing.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lblName, lblMobileNo, lblImeiNo1, lblImeiNo2, lblLoanBy, lblStatus, lblLoanAcNo;
        private TextView linlayLock;
        private LinearLayout llLoanAcNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lblName = itemView.findViewById(R.id.lblName);
            lblMobileNo = itemView.findViewById(R.id.lblMobileNo);
            lblImeiNo1 = itemView.findViewById(R.id.lblImeiNo1);
            lblImeiNo2 = itemView.findViewById(R.id.lblImeiNo2);
            lblLoanBy = itemView.findViewById(R.id.lblLoanBy);
            lblStatus = itemView.findViewById(R.id.lblStatus);
            lblLoanAcNo = itemView.findViewById(R.id.lblLoanAcNo);
            llLoanAcNo = itemView.findViewById(R.id.llLoanAcNo);
            linlayLock = itemView.findViewById(R.id.linlayLock);
        }
    }

    /**
     * Called after a row's status change is confirmed, so the owner can reload the list.
     */
    public interface OnDeviceStatusChangedListener {
        void onDeviceStatusChanged();
    }
}
