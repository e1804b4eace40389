/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface that is turned into
 * an implementation with create(ApiInterface.class), as SupportFragment does. Each method returns
 * an unstarted Call, and nothing is sent until the caller runs enqueue or execute on it. Each Call
 * can be run only once. Paths have no leading slash, so Retrofit resolves them against the
 * client's base URL, and the POST and PUT bodies are passed as Gson JsonObjects.
 */
package com.sylanex.dealerapp.network;

import com.google.gson.JsonObject;
import com.sylanex.dealerapp.retrofitModel.CommonResponseModel;
import com.sylanex.dealerapp.retrofitModel.ContactNumberModel;
import com.sylanex.dealerapp.retrofitModel.DeleteUserModel;
import com.sylanex.dealerapp.retrofitModel.GetDashboardCountModel;
import com.sylanex.dealerapp.retrofitModel.GetInstallationVideoModel;
import com.sylanex.dealerapp.retrofitModel.GetLoansModel;
import com.sylanex.dealerapp.retrofitModel.GetProfileModel;
import com.sylanex.dealerapp.retrofitModel.LocationModel;
import com.sylanex.dealerapp.retrofitModel.LoginModel;
import com.sylanex.dealerapp.retrofitModel.ProfileModel;
import com.sylanex.dealerapp.retrofitModel.RegisterDeviceModel;
import com.sylanex.dealerapp.retrofitModel.SignInModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST("api/agent/login")
    Call<LoginModel> userLogin(@Body JsonObject loginBody);

    @POST("api/agent/agent_signup")
    Call<SignInModel> proceedSignUp(@Body JsonObject agentbody);

    @POST("api/agent/new_add_profile")
    Call<ProfileModel> addProfile(@Body JsonObject profileBody);

    /**
     * The trailing slash stays in the URL and agent_id is appended as a query string, for example
     * api/agent/all_counts/?agent_id=7.
     */
    @GET("api/agent/all_counts/")
    Call<GetDashboardCountModel> getCounts(@Query("agent_id") int agentId);

    /**
     * The int id replaces {id} in the path; SupportFragment passes the stored user id here.
     */
    @GET("api/distributor/agent_by_id/{id}")
    Call<GetProfileModel> getProfile(@Path("id") int id);

    @POST("api/agent/upload_signature")
    Call<DeleteUserModel> uploadSignature(@Body JsonObject sendSignature);

    @POST("api/loan/add_loan_details")
    Call<RegisterDeviceModel> registerLoan(@Body JsonObject registrationBody);

    @POST("api/device/add_device_only")
    Call<RegisterDeviceModel> registerDevice(@Body JsonObject registrationBody);

    /**
     * Unlike the other {id} endpoints, this one takes the id as a String, which Retrofit
     * URL-encodes before putting it into the path.
     */
    @PUT("api/loan/update/{id}")
    Call<RegisterDeviceModel> updateLoan(@Path("id") String id ,@Body JsonObject registrationBody);

    @POST("api/loan/pay-emi")
    Call<DeleteUserModel> updateEmiStatus(@Body JsonObject emiUpdate);

    @POST("api/send-notification")
    Call<LoginModel> deviceLockOrUnlock(@Body JsonObject lockorunlock);

    @GET("api/device/contact/{id}")
    Call<ContactNumberModel> getContactNumber(@Path("id") int id);

    @GET("api/device/location/{id}")
    Call<LocationModel> getLocation(@Path("id") int id);

    @GET("api/agent/get_loans")
    Call<GetLoansModel> getLoanData(@Query("device_id") int device_id);

    @GET("api/agent/pending_device_by_agent")
    Call<GetLoansModel> getPendingDevices(@Query("agent_id") int agent_id);

    @GET("api/agent/remove_device_by_agent")
    Call<GetLoansModel> getRemoveDevices(@Query("agent_id") int agent_id);

    @POST("api/device/pending_device")
    Call<DeleteUserModel> pending_user(@Body JsonObject pending);

    @POST("api/device/remove_device")
    Call<DeleteUserModel> remove_user(@Body JsonObject remove);

    @POST("api/device/delete_device")
    Call<DeleteUserModel> delete_user(@Body JsonObject delete);

    @GET("api/utils/get_videos")
    Call<GetInstallationVideoModel> getInstallationVideo();

    /**
     * Both values become query parameters; Retrofit leaves out a query parameter whose value is
     * null, so a null status sends the request without a status parameter.
     */
    @GET("api/agent/get_loans_by_agent")
    Call<GetLoansModel> getLoanList(@Query("agent_id") int agent_id, @Query("status") String searchStatus);


    /**
     * The id is placed in the URL and the JsonObject is sent as the request body, so a single call
     * needs both.
     */
    @POST("api/device/toggle-status/{id}")
    Call<CommonResponseModel> toggleStatus(@Path("id") int id, @Body JsonObject lockUnlockBody);

    @POST("api/agent/update_payment_qr")
    Call<DeleteUserModel> uploadPaymentQr(@Body JsonObject paymentQrBody);
}
