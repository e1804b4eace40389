/*
 * Binds each loan record to a user_device_list row showing the customer, phone, financier, both
 * IMEI values and the status. The list comes from the constructor by reference, so the row count
 * and contents follow the caller's list.
 */
package com.sylanex.dealerapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.activity.LockAppTestActivity;
import com.sylanex.dealerapp.retrofitModel.GetLoansListModel;

import java.util.ArrayList;
import java.util.List;

public class LockAppTestAdapter extends RecyclerView.Adapter<LockAppTestAdapter.ViewHolder> {
    private List<GetLoansListModel> data = new ArrayList<>();
    private Context context;

    /**
     * Accepts only a LockAppTestActivity as the context. The list is not copied, so the caller
     * must call a notify method after changing it for RecyclerView to redraw.
     */
    public LockAppTestAdapter(LockAppTestActivity context, List<GetLoansListModel> list) {
        this.data = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View recyclerRowView = mInflater.inflate(R.layout.user_device_list, parent, false);
        return new ViewHolder(recyclerRowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // i indexes data directly. RecyclerView asks only for positions below getItemCount, which
        // is data.size(), so the lookup stays in range.
        GetLoansListModel loan = data.get(i);
        holder.lblName.setText(loan.getCustomer());
        holder.lblMobileNo.setText(loan.getPhone());
        holder.lblLoanBy.setText(loan.getFinanceBy());
        holder.lblImeiNo1.setText(loan.getImei());
        holder.lblImeiNo2.setText(loan.getImei2());
        holder.lblStatus.setText(loan.getStatus());

        holder.btnViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every row view once when the holder is created, so later binds reuse these
     * references while scrolling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lblName, lblMobileNo, lblImeiNo1, lblImeiNo2, lblLoanBy, lblStatus;
        private AppCompatButton btnViewInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            lblName = itemView.findViewById(R.id.lblName);
            lblMobileNo = itemView.findViewById(R.id.lblMobileNo);
            lblImeiNo1 = itemView.findViewById(R.id.lblImeiNo1);
            lblImeiNo2 = itemView.findViewById(R.id.lblImeiNo2);
            lblLoanBy = itemView.findViewById(R.id.lblLoanBy);
            lblStatus = itemView.findViewById(R.id.lblStatus);
            btnViewInfo = itemView.findViewById(R.id.btnViewInfo);
        }
    }
}
