/*
 * Shows up to two installation-video rows and opens the linked video when a row is tapped.
 * onCreate starts the fetch through getVideoLinkList, then finds the views and attaches the click
 * listeners. The response fills newDeviceUrl and runningDeviceUrl from the first and second list
 * entries and sets the row titles. The listeners read those two fields when a row is tapped, so a
 * tap before the response arrives finds no link. Failures and an empty list end in an error alert,
 * and the progress dialog is dismissed on each of these paths.
 */
package com.sylanex.dealerapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetInstallationVideoModel;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallationVideoActivity extends AppCompatActivity {



    /**
     * Back arrow in the header; tapping it finishes the activity.
     */
    private ImageView imageViewBack;
    /**
     * Tappable rows for the first and second video; each opens the link held in newDeviceUrl or
     * runningDeviceUrl when tapped.
     */
    private LinearLayout linlayInstallationVideo;
    private LinearLayout linlayRunningInstallationVideo;
    /**
     * Labels for the two rows, filled from the titles of list entries 0 and 1.
     */
    private TextView titleNew;
    private TextView titleRunning;

    /**
     * Links from entries 0 and 1 of the response; they are written only in onResponse and read by
     * the row listeners.
     */
    private String newDeviceUrl;
    private String runningDeviceUrl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_video);
        // Starts the request and shows the progress dialog; the row titles and links are filled
        // only when the response arrives.
        getVideoLinkList();
        initViews();
        initListener();
    }

    private void initListener() {

        // newDeviceUrl stays null until the response sets it, and runningDeviceUrl also stays null
        // when the server returns only one video. A row without a link opens nothing.
        linlayInstallationVideo.setOnClickListener(view ->{
            openYoutubeVideo(this,newDeviceUrl);

        });
        linlayRunningInstallationVideo.setOnClickListener(view ->{
            openYoutubeVideo(this,runningDeviceUrl);

        });
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }



    private void initViews() {
        imageViewBack=findViewById(R.id.imageViewBack);
        linlayInstallationVideo=findViewById(R.id.linlayInstallationVideo);
        linlayRunningInstallationVideo=findViewById(R.id.linlayRunningInstallationVideo);
        titleNew=findViewById(R.id.titleNew);
        titleRunning=findViewById(R.id.titleRunning);
    }


    /**
     * Opens the link with ACTION_VIEW in whatever app handles the URL. The second startActivity
     * runs only if no activity accepts the first. A missing link opens nothing.
     */
    public void openYoutubeVideo(Context context, String videoUrl) {
        if (WebClientService.isNull(videoUrl)) return;
        Intent appIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(videoUrl));

        Intent webIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(videoUrl));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }


    /**
     * Fetches the installation video list, keeping the progress dialog up until one of the
     * callbacks or the catch block dismisses it.
     */
    private void getVideoLinkList() {
        try {
            WebClientService.showProgressDialog(this, "Please Wait");
            // Creates an ApiInterface proxy from ApiClient's Retrofit client on each call.
            ApiInterface ai = ApiClient.getInstance(this).getClient().create(ApiInterface.class);
            Call<GetInstallationVideoModel> call = ai.getInstallationVideo();
            call.enqueue(new Callback<GetInstallationVideoModel>() {
                @Override
                public void onResponse(Call<GetInstallationVideoModel> call, Response<GetInstallationVideoModel> response) {
                    // Success needs both a 2xx status and a parsed body; anything else is handed
                    // to onFailure below, so both error paths show the same alert.
                    if (response.isSuccessful() && response.body() != null) {
                        WebClientService.dismissProgressDialog();
                        // The list must be non-null and non-empty before index 0 is read. Example:
                        // a single entry sets newDeviceUrl and titleNew, leaves runningDeviceUrl
                        // null and leaves titleRunning with its layout text.
                        if (!WebClientService.isNull(response.body().getData()) && response.body().getData().size() > 0) {

                            newDeviceUrl = response.body().getData().get(0).getLink();
                            // A second entry, if present, feeds the running-device row; entries
                            // past index 1 are ignored.
                            if (response.body().getData().size() > 1) {
                                runningDeviceUrl = response.body().getData().get(1).getLink();
                            }

                            titleNew.setText(response.body().getData().get(0).getTitle());
                            if (response.body().getData().size() > 1) {
                                titleRunning.setText(response.body().getData().get(1).getTitle());
                            }
                        } else {
                            WebClientService.dismissProgressDialog();
                            new SweetAlertDialog(InstallationVideoActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(getString(R.string.titleInstallationVideo))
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
                public void onFailure(Call<GetInstallationVideoModel> call, Throwable t) {
                    // Reached on network errors, when the response cannot be read, and from
                    // onResponse for an error status or an empty body.
                    WebClientService.dismissProgressDialog();
                    new SweetAlertDialog(InstallationVideoActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleInstallationVideo))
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
            // Reached only if building or enqueueing the call throws at once; the dialog is closed
            // and no alert is shown.
            WebClientService.dismissProgressDialog();
            ex.printStackTrace();
        }
    }
}
