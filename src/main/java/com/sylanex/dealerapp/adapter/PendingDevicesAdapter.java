/*
 * Shows loan records in a RecyclerView as pending device rows and lets the user delete a row's
 * record by its id after a confirmation dialog. Each row shows the customer, phone, both IMEI
 * numbers, the financer and an optional loan account number. Two list references are kept:
 * requestListModels is the full list from the constructor and listModels is what the rows read,
 * and the Filter matches customer names against the full list and swaps listModels on publish. A
 * delete posts the id through ApiInterface.delete_user and shows the server's message, and
 * confirming that message calls the status listener, which is the only path by which the shown
 * rows are refreshed after a delete.
 */
package com.sylanex.dealerapp.adapter;

import android.content.Context;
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
import com.sylanex.dealerapp.activity.PendingDevicesActivity;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.DeleteUserModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansListModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingDevicesAdapter extends RecyclerView.Adapter<PendingDevicesAdapter.ViewHolder> implements Filterable {
    /**
     * Always the PendingDevicesActivity passed to the constructor; it supplies colors, strings,
     * the progress dialog and every alert.
     */
    private Context context;
    /**
     * Called only after a delete succeeds and the user confirms the success message; it may be
     * null, and then nothing refreshes.
     */
    private DeviceListAdapter.OnDeviceStatusChangedListener statusChangedListener;
    /**
     * What the rows read and getItemCount counts; the initializer is replaced by the constructor,
     * and each published filter result replaces it again.
     */
    private List<GetLoansListModel> listModels = new ArrayList<>();
    /**
     * Full, unfiltered list; every query is matched against this, not against the previous result,
     * so narrowing "ra" to "rav" still scans all rows.
     */
    private List<GetLoansListModel> requestListModels;
    private boolean filteredListUsed = false;
    public PendingDevicesAdapter(PendingDevicesActivity context,
                                 List<GetLoansListModel> listModels,
                                 DeviceListAdapter.OnDeviceStatusChangedListener statusChangedListener)
    {
        this.context = context;
        // Both fields hold the caller's list itself, not a copy, so changes the caller makes to it
        // appear in the unfiltered view after the next notify.
        this.listModels = listModels;
        requestListModels = listModels;
        this.statusChangedListener = statusChangedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position indexes listModels, so while a query is active it picks from the filtered
        // rows the user sees; the model is final so the click handlers below capture this record
        // rather than the position.
        final GetLoansListModel model = listModels.get(position);
        holder.lblName.setText(model.getCustomer());
        holder.lblMobileNo.setText(model.getPhone());
        holder.lblImeiNo1.setText(model.getImei());
        holder.lblImeiNo2.setText(model.getImei2());
        holder.lblLoanBy.setText(model.getFinanceBy());
        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // row whose account number WebClientService.isNull rejects could still show the previous
        // item's account line.
        if (!WebClientService.isNull(model.getLoanAcNo())) {
            holder.lblLoanAcNo.setText(model.getLoanAcNo());
            holder.llLoanAcNo.setVisibility(View.VISIBLE);
        } else {
            holder.llLoanAcNo.setVisibility(View.GONE);
        }
        // The status is fixed for every row and is not read from the model.
        holder.lblStatus.setText("Pending");
        holder.lblStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow_color));
        // A new click listener is set on each bind, replacing the one left by the holder's
        // previous item, so a tap always targets the record now bound.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes dismisses the dialog and sends the delete for this model's id; No only
                // cancels the dialog, and nothing is sent.
                new SweetAlertDialog(context, 8)
                        .setTitleText(context.getString(R.string.titleDelete))
                        .setContentText(context.getString(R.string.contentDelete))
                        .setCancelText(context.getString(R.string.btnNo))
                        .setConfirmText(context.getString(R.string.btnYes))
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                deleteUser(model.getId());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();

                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the current view, so with a query active it is the number of matches, for example
        // 2 out of 10 records.
        return listModels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query restores the full list. Any other query builds a new list of rows
                // whose customer name contains it, ignoring case. For example, "ra" matches "Ravi"
                // and "Kiran".
                // This runs on a worker thread, so the list the rows read is only swapped in
                // publishResults, on the main thread.
                String charString = charSequence.toString();
                List<GetLoansListModel> result = listModels;
                if (charString.isEmpty()) {
                    filteredListUsed = false;
                    result = requestListModels;
                } else {
                    // A row without a customer name does not match. If a row still throws while
                    // matching, the exception is caught here and the shown list stays as it was.
                    try {
                        List<GetLoansListModel> filteredList = new ArrayList<>();
                        for (GetLoansListModel model : requestListModels) {
                            if (model.getCustomer() != null && model.getCustomer().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(model);
                            }
                        }
                        filteredListUsed = true;
                        result = filteredList;
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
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
                // The whole list reference changes and no per-row difference is computed, so every
                // row is redrawn; an empty query puts back requestListModels itself.
                listModels = (List<GetLoansListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each row view once per inflated layout, so binding only sets text and visibility;
     * findViewById returns null for an id missing from pending_device_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lblName,lblMobileNo,lblImeiNo1,lblLoanBy,lblStatus,lblImeiNo2,lblLoanAcNo;
        private LinearLayout llDelete,llLoanAcNo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lblName = itemView.findViewById(R.id.lblName);
            lblMobileNo = itemView.findViewById(R.id.lblMobileNo);
            lblImeiNo1 = itemView.findViewById(R.id.lblImeiNo1);
            lblImeiNo2 = itemView.findViewById(R.id.lblImeiNo2);
            lblLoanBy = itemView.findViewById(R.id.lblLoanBy);
            lblStatus = itemView.findViewById(R.id.lblStatus);
            llDelete = itemView.findViewById(R.id.llDelete);
            lblLoanAcNo = itemView.findViewById(R.id.lblLoanAcNo);
            llLoanAcNo = itemView.findViewById(R.id.llLoanAcNo);
        }
    }

    /**
     * Sends {"userId": id} asynchronously; Gson writes a null id as JSON null. The progress dialog
     * shown first is closed on every path: success, failure, or an exception before the call is
     * enqueued.
     */
    private void deleteUser(Integer id){
        try{
            WebClientService.showProgressDialog(context,"Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(context).getClient().create(ApiInterface.class);
            JsonObject object = new JsonObject();
            object.addProperty("userId",id);
            apiInterface.delete_user(object).enqueue(new Callback<DeleteUserModel>() {
                @Override
                public void onResponse(Call<DeleteUserModel> call, Response<DeleteUserModel> response) {
                    // Only a successful status with a body counts as success; anything else goes
                    // to onFailure, where the message text passed in is not displayed.
                    if(response.isSuccessful() && response.body() != null){
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(context.getString(R.string.titlePendingDevice))
                                .setContentText(response.body().getMessage())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        // Refreshing is left entirely to the listener; without
                                        // one, the deleted row stays on screen.
                                        if(statusChangedListener!=null){
                                            statusChangedListener.onDeviceStatusChanged();
                                        }
                                    }
                                })
                                .show();
                    } else {
                        onFailure(call, new Throwable(response.message()));
                    }
                }
                @Override
                public void onFailure(Call<DeleteUserModel> call, Throwable t) {
                    // Network or conversion failures, and from onResponse an error status or an
                    // empty body, show a generic message, and the list is left unchanged.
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

        }catch (Exception e) {
            // Reached if building the client or the call throws before enqueue; the progress
            // dialog is closed so it does not stay up, and no alert is shown.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();

        }
    }
}
