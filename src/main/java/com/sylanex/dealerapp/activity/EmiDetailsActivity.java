/*
 * Loads one loan by the integer "id" extra and fills the header labels and an EMI list.
 * getLoanDetails queues the request. When rows come back, setLoanDetails reads the loan details of
 * the first row only, turns its numeric fields into text and builds a new EmiListAdapter. That
 * adapter's callback reruns the whole load. An empty list, an unsuccessful response and a network
 * failure each end differently: a no-data alert, no alert at all, and a generic error alert.
 */
package com.sylanex.dealerapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.adapter.EmiListAdapter;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.EmiListModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansListModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansModel;
import com.sylanex.dealerapp.retrofitModel.LoanDetailsModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmiDetailsActivity extends AppCompatActivity {
    private ImageView imageViewBack;
    private TextView lblProductName, lblLoanNo, lblLoanAmount, lblDate, lblFinanceBy, lblDownPayment, lblEmi, lblNoOfEmi, lblProcessingFees, lblProductPrice;
    private String loanId, loanNo, finance_by, downPayment, emi, noOfEmi, processingFees, productPrice, loanAmount, productName;
    private RecyclerView rvEmiDetails;
    private int id;
    List<EmiListModel> emiListModels;
    private EmiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi_details);

        initViews();
        getLoanDetails();

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        lblProductName = findViewById(R.id.lblProductName);
        lblLoanAmount = findViewById(R.id.lblLoanAmount);
        lblDate = findViewById(R.id.lblDate);
        lblLoanNo = findViewById(R.id.lblLoanNo);
        lblFinanceBy = findViewById(R.id.lblFinanceBy);
        lblDownPayment = findViewById(R.id.lblDownPayment);
        lblEmi = findViewById(R.id.lblEmi);
        lblNoOfEmi = findViewById(R.id.lblNoOfEmi);
        lblProcessingFees = findViewById(R.id.lblProcessingFees);
        lblProductPrice = findViewById(R.id.lblProductPrice);
        rvEmiDetails = findViewById(R.id.rvEmiDetails);
        imageViewBack = findViewById(R.id.imageViewBack);
        // A missing extra yields 0, and the request is then sent with id 0.
        id = getIntent().getIntExtra("id", 0);
    }

    private void getLoanDetails() {
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            ApiInterface apiInterface = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            Call<GetLoansModel> call = apiInterface.getLoanData(id);
            call.enqueue(new Callback<GetLoansModel>() {
                @Override
                public void onResponse(Call<GetLoansModel> call, Response<GetLoansModel> response) {
                    // The dialog is closed on every path through this callback before any alert or
                    // label update.
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        if (!WebClientService.isNull(response.body().getData()) && response.body().getData().size() > 0) {
                            setLoanDetails(response.body().getData());

                        } else {
                            WebClientService.dismissProgressDialog();
                            new SweetAlertDialog(EmiDetailsActivity.this, SweetAlertDialog.ERROR_TYPE)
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
                        // A non-2xx response or an empty body only closes the dialog. The screen
                        // keeps its layout text and shows no alert.
                        WebClientService.dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetLoansModel> call, Throwable t) {
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(EmiDetailsActivity.this, SweetAlertDialog.ERROR_TYPE)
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
            WebClientService.dismissProgressDialog();

            e.printStackTrace();

        }
    }

    /**
     * Only data.get(0) is read; the caller checks that the list is not empty first. A null
     * loan-details object changes nothing on screen. If a numeric getter returns null, its
     * toString throws. That happens in the response callback, which runs outside the try block in
     * getLoanDetails.
     */
    private void setLoanDetails(List<GetLoansListModel> data) {
        if (!WebClientService.isNull(data.get(0).getLoanDetails())) {
            LoanDetailsModel loanDetailsModel = data.get(0).getLoanDetails();
            // The numeric values are shown through their toString text, so a value of 2500 appears
            // as "2500" with no formatting added.
            loanId = loanDetailsModel.getId().toString();
            System.out.println("loanId = " + loanId);
            loanNo = loanDetailsModel.getLoanNumber();
            finance_by = loanDetailsModel.getFinanceBy();
            downPayment = loanDetailsModel.getDownPayment().toString();
            emi = loanDetailsModel.getEmiAmount().toString();
            noOfEmi = loanDetailsModel.getNoOfEmi().toString();
            processingFees = loanDetailsModel.getProcessingFees().toString();
            productPrice = loanDetailsModel.getProductPrice().toString();
            loanAmount = loanDetailsModel.getLoanAmount();
            productName = loanDetailsModel.getProductName();
            lblLoanNo.setText(loanNo);
            lblFinanceBy.setText(finance_by);
            lblDownPayment.setText(downPayment);
            lblEmi.setText(emi);
            lblNoOfEmi.setText(noOfEmi);
            lblProcessingFees.setText(processingFees);
            lblProductPrice.setText(productPrice);
            lblProductName.setText(productName);
            lblLoanAmount.setText(loanAmount);

            // The EMI rows come straight from the loan details object and are handed to the
            // adapter as they are.
            emiListModels = loanDetailsModel.getEmis();

            // The callback reloads the whole loan, which rewrites every label and replaces this
            // adapter with a new one built from the fresh EMI rows.
            adapter = new EmiListAdapter(this, emiListModels, new EmiListAdapter.OnDeviceStatusChangedListener() {
                @Override
                public void onDeviceStatusChanged() {
                    getLoanDetails();
                }
            });
            // A new layout manager is attached on every load, together with the new adapter.
            rvEmiDetails.setLayoutManager(new LinearLayoutManager(this));
            rvEmiDetails.setAdapter(adapter);

        }
    }
}
