/*
 * Shows the agent's dashboard counts and eight cards that each open another screen. onCreateView
 * inflates the layout, finds every view in initViews and then wires the cards in initListener.
 * onResume then calls getCounts with the stored user id, which queues one Retrofit call. A
 * successful answer with a body goes through setCounts, which writes each label through countText.
 * Any other answer, or a failure, shows an error SweetAlertDialog and leaves the labels as they
 * were. The view fields are filled once in onCreateView, and the fragment lifecycle runs that
 * before onResume, so they are set by the time getCounts can reach setCounts.
 */
package com.sylanex.dealerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.sylanex.dealerapp.R;
import com.sylanex.dealerapp.activity.DeviceListActivity;
import com.sylanex.dealerapp.activity.InstallationVideoActivity;
import com.sylanex.dealerapp.activity.PendingDevicesActivity;
import com.sylanex.dealerapp.activity.QrCodeActivity;
import com.sylanex.dealerapp.activity.RegisterDeviceActivity;
import com.sylanex.dealerapp.activity.RemovedUsersActivity;
import com.sylanex.dealerapp.activity.RunningDeviceQrActivity;
import com.sylanex.dealerapp.activity.SupportActivity;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.network.ApiInterface;
import com.sylanex.dealerapp.retrofitModel.GetDashboardCountModel;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;
import com.sylanex.dealerapp.webUtils.WebClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab: the agent's device and key counts, and one card per screen reachable from home. The
 * counts are fetched each time the dashboard resumes.
 */
public class HomeFragment extends Fragment {

    /**
     * Count labels, found once in initViews and rewritten by setCounts after every successful
     * fetch.
     */
    private TextView lblActiveDeviceCount, lblPendingDevicesCount, lblLockedDeviceCount, lblRemovedDeviceCount;
    private TextView lblTodayActivationCount, lblTotalKeyCount, lblUsedKeyCount, lblAvailableKey;
    /**
     * Navigation cards, each given one click listener in initListener.
     */
    private CardView cardRegisterDevice, cardPendingDevices, cardRemoveDevices, cardViewInfo;
    private CardView cardInstallationVideo, cardQrCode, cardRunningQr, cardSupport;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager adds the returned view to container itself, so the layout is
        // inflated with attachToRoot false to avoid adding it a second time.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // initViews has to run before initListener, because the listeners are set on the card
        // fields it fills; in the other order the first setOnClickListener would throw a
        // NullPointerException.
        initViews(v);
        initListener();
        return v;
    }

    @Override
    public void onResume() {
        // Fragment requires the super call; if it is left out, the framework throws a
        // SuperNotCalledException.
        super.onResume();
        // The user id is the one LoginActivity saved. The labels keep their layout text ("0")
        // until the first answer arrives.
        getCounts(SharedPrefManager.getInstance(getContext()).getUserId());
    }

    /**
     * Each field is looked up by id in the inflated view. An id that is not in fragment_home
     * leaves its field null, and that fails later in initListener or setCounts.
     */
    private void initViews(View view) {
        lblActiveDeviceCount = view.findViewById(R.id.lblActiveDeviceCount);
        lblPendingDevicesCount = view.findViewById(R.id.lblPendingDevicesCount);
        lblLockedDeviceCount = view.findViewById(R.id.lblLockedDeviceCount);
        lblRemovedDeviceCount = view.findViewById(R.id.lblRemovedDeviceCount);
        lblTodayActivationCount = view.findViewById(R.id.lblTodayActivationCount);
        lblTotalKeyCount = view.findViewById(R.id.lblTotalKeyCount);
        lblUsedKeyCount = view.findViewById(R.id.lblUsedKeyCount);
        lblAvailableKey = view.findViewById(R.id.lblAvailableKey);

        cardRegisterDevice = view.findViewById(R.id.cardRegisterDevice);
        cardPendingDevices = view.findViewById(R.id.cardPendingDevices);
        cardRemoveDevices = view.findViewById(R.id.cardRemoveDevices);
        cardViewInfo = view.findViewById(R.id.cardViewInfo);
        cardInstallationVideo = view.findViewById(R.id.cardInstallationVideo);
        cardQrCode = view.findViewById(R.id.cardQrCode);
        cardRunningQr = view.findViewById(R.id.cardRunningQr);
        cardSupport = view.findViewById(R.id.cardSupport);
    }

    /**
     * Each card opens one screen. Coming back from it refreshes the counts in onResume.
     */
    private void initListener() {
        // Each intent is built from getContext(), which is the hosting activity while the fragment
        // is attached and its card can be tapped.
        cardRegisterDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RegisterDeviceActivity.class));
            }
        });

        cardPendingDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PendingDevicesActivity.class));
            }
        });

        cardRemoveDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RemovedUsersActivity.class));
            }
        });

        cardViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), DeviceListActivity.class));
            }
        });

        cardInstallationVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), InstallationVideoActivity.class));
            }
        });

        cardQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), QrCodeActivity.class));
            }
        });

        cardRunningQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), RunningDeviceQrActivity.class));
            }
        });

        cardSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SupportActivity.class));
            }
        });
    }

    /**
     * Loads the counts for agentId. The progress dialog is dismissed on every path: HTTP success,
     * HTTP error, network failure, or an exception while building the call.
     */
    private void getCounts(int agentId) {
        try {
            // The progress dialog opens on every resume, so it shows again whenever the user comes
            // back from one of the card screens.
            WebClientService.showProgressDialog(getContext(), "Please Wait");
            // getClient returns the Retrofit it already built as long as the base URL setting is
            // unchanged; create() is still called on each fetch.
            ApiInterface apiInterface = ApiClient.getInstance(getContext()).getClient().create(ApiInterface.class);
            Call<GetDashboardCountModel> call = apiInterface.getCounts(agentId);
            // enqueue returns at once. ApiClient delivers both callbacks on the main thread, so
            // they can build dialogs and set label text directly.
            call.enqueue(new Callback<GetDashboardCountModel>() {
                @Override
                public void onResponse(Call<GetDashboardCountModel> call, Response<GetDashboardCountModel> response) {
                    // The dialog is dismissed before the isAdded check, so it is closed even when
                    // the answer is then dropped.
                    WebClientService.dismissProgressDialog();
                    // The answer may arrive after the fragment has been removed; there is
                    // nothing to show it in then.
                    if (!isAdded()) {
                        return;
                    }
                    // A 2xx answer with a null body is handled like an HTTP error. For example, a
                    // 404 or an empty 200 shows the no-data alert, and the labels keep the last
                    // counts or their layout "0".
                    if (response.isSuccessful() && !WebClientService.isNull(response.body())) {
                        setCounts(response.body());
                    } else {
                        // getContext() and getString are only reached after the isAdded check,
                        // while the fragment still has a context.
                        new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(getString(R.string.titleCounts))
                                .setContentText(getString(R.string.contentnoData))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Closing the alert starts no retry. The next fetch
                                        // happens on the next onResume.
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<GetDashboardCountModel> call, Throwable t) {
                    // Retrofit also sends a body that the Gson converter cannot parse to
                    // onFailure, so a malformed answer shows this alert just as a lost connection
                    // does.
                    WebClientService.dismissProgressDialog();
                    if (!isAdded()) {
                        return;
                    }
                    new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(R.string.titleCounts))
                            .setContentText(getString(R.string.contentSomethingWentWrongMsg))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            });
        } catch (Exception e) {
            // The dialog was already shown before the exception, so it is closed here as well.
            WebClientService.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Each label takes one field of the model, and none depends on another. For example,
     * availableKey 5 with usedKey missing shows "5" and "0".
     */
    private void setCounts(GetDashboardCountModel data) {
        lblActiveDeviceCount.setText(countText(data.getActiveDevice()));
        lblPendingDevicesCount.setText(countText(data.getPendingDevice()));
        lblLockedDeviceCount.setText(countText(data.getLockedDevice()));
        lblRemovedDeviceCount.setText(countText(data.getRemovedDevice()));
        lblTodayActivationCount.setText(countText(data.getTodaysActivation()));
        lblTotalKeyCount.setText(countText(data.getTotalKey()));
        lblUsedKeyCount.setText(countText(data.getUsedKey()));
        lblAvailableKey.setText(countText(data.getAvailableKey()));
    }

    /**
     * A count the server left out is null and shows as "0". The boxed value is never unboxed.
     */
    private String countText(Integer count) {
        // For example, 12 becomes "12" and null becomes "0". A negative count is shown as it is,
        // such as "-1".
        return count != null ? String.valueOf(count) : "0";
    }
}
