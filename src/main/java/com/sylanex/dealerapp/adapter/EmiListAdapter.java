/*
 * Shows one row per EMI instalment with its amount, date, status and pay mode, plus a menu that
 * marks the instalment paid online or in cash. Choosing a menu item posts emi_id and pay_mode and
 * rebinds that row at once. After an HTTP success the owner's OnDeviceStatusChangedListener is
 * called so it can reload. The adapter reads the list it was given by reference, so getItemCount
 * follows any change the owner makes to that list.
 */
package com.sylanex.dealerapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.activity.EmiDetailsActivity;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.DeleteUserModel;
import com.sylanex.dealerapp.retrofitModel.EmiListModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmiListAdapter extends RecyclerView.Adapter<EmiListAdapter.ViewHolder> {
    private List<EmiListModel> listModels = new ArrayList<>();
    private List<EmiListModel> requestListModels = new ArrayList<>();
    private Context context;
    private OnDeviceStatusChangedListener statusChangedListener;
    private boolean filteredListUsed = false;

    /**
     * Both list fields are assigned the same caller-owned list; no copy is made.
     */
    public EmiListAdapter(EmiDetailsActivity context, List<EmiListModel> listModels, OnDeviceStatusChangedListener listener) {
        this.context = context;
        this.listModels = listModels;
        this.requestListModels = listModels;
        this.statusChangedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emi_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is captured when the row binds, and the popup later passes that value to
        // notifyItemChanged.
        EmiListModel item = listModels.get(position);

        holder.emiAmount.setText(item.getEmiAmount());
        holder.lblEmiDate.setText(item.getEmiDate());
        holder.lblStatus.setText(item.getStatus());
        holder.lblPayMode.setText(item.getPayMode());

        holder.ivMore.setOnClickListener(v -> {
            // item.getId() is an Integer that is unboxed when updateEmiPayment is called, so a
            // null id throws when the menu item is chosen, outside that method's try block.
            showPopupMenu(v, position,item.getId());
        });
    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }


    /**
     * Inflates menu_emi_options. The two known items send the request and return true to consume
     * the click; any other item returns false.
     */
    private void showPopupMenu(View view, int position, Integer emiId) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_emi_options);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_mark_paid_online) {
                updateEmiPayment(emiId,"online");
                // Rebinds from the local list straight away, before the server answers, so the row
                // shows the new status only after the list itself changes.
                notifyItemChanged(position);
                return true;
            } else if (item.getItemId() == R.id.action_mark_paid_cash) {
                updateEmiPayment(emiId,"cash");
                notifyItemChanged(position);
                return true;
            }
            return false;
        });
        popupMenu.show();
    }


    /**
     * Posts emi_id and pay_mode, which is "online" or "cash". The listener fires on any HTTP
     * success, without checking the body's status; an error status shows the failure alert.
     */
    private void updateEmiPayment(int emiId, String pay_mode) {
        try {
            WebClientService.showProgressDialog(context,"Please Wait");
            ApiInterface apiService = ApiClient.getInstance(context).getClient().create(ApiInterface.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("emi_id",emiId);
            jsonObject.addProperty("pay_mode",pay_mode);
            Call<DeleteUserModel> call = apiService.updateEmiStatus(jsonObject);
            call.enqueue(new Callback<DeleteUserModel>() {
                @Override
                public void onResponse(@NonNull Call<DeleteUserModel> call, @NonNull Response<DeleteUserModel> response) {
                    if (response.isSuccessful()){
                        WebClientService.dismissProgressDialog();
                        if(statusChangedListener != null){
                            statusChangedListener.onDeviceStatusChanged();
                        }
                    } else {
                        // HTTP errors reach the same generic alert; the wrapped response message
                        // is not shown.
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeleteUserModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(context.getString(R.string.titleEmiDetails))
                            .setContentText(context.getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).show();
                }
            });
        }catch (Exception ex){
            // Reached only if creating or enqueuing the call throws. The progress dialog is closed
            // and no alert is shown.
            WebClientService.dismissProgressDialog();
            ex.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lblPayMode,lblStatus,lblEmiDate,emiAmount;
        private ImageView ivMore;

        public ViewHolder(View itemView) {
            super(itemView);
            lblPayMode = itemView.findViewById(R.id.lblPayMode);
            lblStatus = itemView.findViewById(R.id.lblStatus);
            lblEmiDate = itemView.findViewById(R.id.lblEmiDate);
            emiAmount = itemView.findViewById(R.id.emiAmount);
            ivMore = itemView.findViewById(R.id.ivMore);
        }
    }

    /**
     * Called once for each update that gets an HTTP success, whatever status the body carries.
     */
    public interface OnDeviceStatusChangedListener {
        void onDeviceStatusChanged();
    }
}
