/*
 * Lists loan records as removed devices in a RecyclerView and deletes a record by id once the user
 * confirms. Each row shows the customer, phone, two IMEI numbers and financer. requestListModels
 * holds the full list from the constructor while listModels holds what is shown, and the Filter
 * matches customer names against the full list and swaps listModels in publishResults. Deletion
 * sends the id to ApiInterface.delete_user and shows the server's message under the remove-user
 * title, and the status listener runs once that message is confirmed. Rows change only through
 * that listener or a new filter.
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

public class RemoveUsersAdapter extends RecyclerView.Adapter<RemoveUsersAdapter.ViewHolder> implements Filterable {
    /**
     * Any Context is accepted; it supplies colors, strings, the progress dialog and the alerts.
     */
    private Context context;
    /**
     * Notified only after a successful delete is confirmed by the user; when null, the list is
     * never refreshed from here.
     */
    private DeviceListAdapter.OnDeviceStatusChangedListener statusChangedListener;
    /**
     * Read by onBindViewHolder and getItemCount; set by the constructor and then by each published
     * filter result.
     */
    private List<GetLoansListModel> listModels = new ArrayList<>();
    /**
     * The unfiltered list every query is matched against, so a longer query still searches all
     * records, not only the current matches.
     */
    private List<GetLoansListModel> requestListModels;
    private boolean filteredListUsed = false;
    public RemoveUsersAdapter(Context context,
                                 List<GetLoansListModel> listModels,
                                 DeviceListAdapter.OnDeviceStatusChangedListener statusChangedListener)
    {
        this.context = context;
        this.listModels = listModels;
        // Both fields point at the caller's own list, so the adapter sees whatever the caller
        // later adds or removes, after a notify.
        requestListModels = listModels;
        this.statusChangedListener = statusChangedListener;
    }

    @NonNull
    @Override
    public RemoveUsersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use removed_device_list, which has no loan account row, so the holder binds fewer
        // views than the pending layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.removed_device_list, parent, false);
        return new RemoveUsersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RemoveUsersAdapter.ViewHolder holder, int position) {
        // The model is taken from the currently shown list and kept final so the delete handlers
        // act on this record even after the holder is rebound.
        final GetLoansListModel model = listModels.get(position);
        holder.lblName.setText(model.getCustomer());
        holder.lblMobileNo.setText(model.getPhone());
        holder.lblImeiNo1.setText(model.getImei());
        holder.lblImeiNo2.setText(model.getImei2());
        holder.lblLoanBy.setText(model.getFinanceBy());
        // Every row gets the same label and color; nothing in the model decides the status.
        holder.lblStatus.setText("Removed");
        holder.lblStatus.setBackgroundColor(context.getResources().getColor(R.color.red));
        // The listener is reset on each bind because holders are recycled; otherwise a tap could
        // delete a record shown earlier in this holder.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming dismisses the dialog and starts the delete for this model's id;
                // cancelling closes it without sending anything.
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
        // Follows the shown list, so with a query active it reports only the matching rows.
        return listModels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query resets to the full list. Otherwise the rows kept are those whose
                // customer name contains the query, compared in lower case.
                // This runs on a worker thread, so listModels, which the rows read, is only
                // swapped in publishResults, on the main thread.
                String charString = charSequence.toString();
                List<GetLoansListModel> result = listModels;
                if (charString.isEmpty()) {
                    filteredListUsed = false;
                    result = requestListModels;
                } else {
                    // A row without a customer name does not match. An exception during matching
                    // is caught here, and the shown list then stays as it was before this query.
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
                // The list reference is replaced as a whole, so all rows are redrawn; for an empty
                // query this restores requestListModels unchanged.
                listModels = (List<GetLoansListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Finds each row view once when the layout is inflated; findViewById yields null for an id
     * absent from removed_device_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lblName,lblMobileNo,lblImeiNo1,lblLoanBy,lblStatus,lblImeiNo2;
        private LinearLayout llDelete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lblName = itemView.findViewById(R.id.lblName);
            lblMobileNo = itemView.findViewById(R.id.lblMobileNo);
            lblImeiNo1 = itemView.findViewById(R.id.lblImeiNo1);
            lblImeiNo2 = itemView.findViewById(R.id.lblImeiNo2);
            lblLoanBy = itemView.findViewById(R.id.lblLoanBy);
            lblStatus = itemView.findViewById(R.id.lblStatus);
            llDelete = itemView.findViewById(R.id.llDelete);

        }
    }

    /**
     * Posts {"userId": id} without blocking, with Gson writing a null id as JSON null. The
     * progress dialog is closed in each callback and in the catch, so it is never left open after
     * a failure before enqueue.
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
                    // A successful status with a non-null body is required before the message is
                    // read; other responses are passed to onFailure, which ignores the text it is
                    // given.
                    if(response.isSuccessful() && response.body() != null){
                        WebClientService.dismissProgressDialog();
                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(context.getString(R.string.titleRemoveUser))
                                .setContentText(response.body().getMessage())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        // The deleted row disappears only if this listener reloads
                                        // the data; this adapter does not remove it itself.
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
                    // A failed call, or from onResponse an error status or an empty body, shows a
                    // generic connection message and does not notify the listener.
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
            // Covers exceptions thrown while creating the client or the call: the progress dialog
            // is closed and the stack trace is printed, with no alert to the user.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();

        }
    }
}
