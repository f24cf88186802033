/*
 * Describes the carpool server's REST endpoints as Retrofit methods and builds a client that
 * implements them. Each method returns an RxJava Single of the app's own Response wrapper around
 * the Gson-parsed body. Every method takes its headers as a map, so callers supply them per call
 * and not through the client. Factory.createService wires an OkHttp client with a logging
 * interceptor and an error-checking interceptor, then points Retrofit at the configured or default
 * base URL with the RxJava 2 call adapter and the Gson converter these signatures need. A body
 * holding an error object makes the call fail with the server's reason, even when the HTTP status
 * is a success.
 */
package com.tordavik.carpool.api;

import com.google.gson.JsonObject;
import com.tordavik.carpool.BuildConfig;
import com.tordavik.carpool.models.AppInfoModel;
import com.tordavik.carpool.models.ArenaItemModel;
import com.tordavik.carpool.models.CreditItemModel;
import com.tordavik.carpool.models.DashboardInfo;
import com.tordavik.carpool.models.DirectionModel;
import com.tordavik.carpool.models.FeedbackModel;
import com.tordavik.carpool.models.JoinPoolListItemModel;
import com.tordavik.carpool.models.OfficeItemModel;
import com.tordavik.carpool.models.PoolInfo;
import com.tordavik.carpool.models.ProfileDetails;
import com.tordavik.carpool.models.Response;
import com.tordavik.carpool.models.SearchLocation;
import com.tordavik.carpool.models.SignUpResponse;
import com.tordavik.carpool.models.UserInfoRequest;
import com.tordavik.carpool.models.VerifyPoolRequestModel;
import com.tordavik.carpool.models.lotMap.AvailableSlotModel;
import com.tordavik.carpool.models.lotMap.ParkingArenaModel;

import io.reactivex.Single;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Used as the base URL when the build's API_BASE_URL is empty; Retrofit needs the trailing
     * slash, and the relative paths below, which have no leading slash, are appended under it.
     */
    public static final String BASE_URL = "https://api.carpool.example/";

    @GET("app_info")
    Single<Response<AppInfoModel>> getAppInfo(@HeaderMap Map<String,String> auth,
                                              @Query("os") String os);

    /**
     * The body is a raw Gson JsonObject, so the caller builds its field names; the reply's payload
     * is read as a plain String.
     */
    @PATCH("device/attach")
    Single<Response<String>> attachDevice(@HeaderMap Map<String,String> auth, @Body JsonObject body);

    @GET("address/current_location")
    Single<Response<SearchLocation>> currentLocation(@HeaderMap Map<String,String> auth, @Query("latitude") Double latitude,
                                                     @Query("longitude") Double longitude);

    /**
     * Primitive coordinates are always sent, including 0.0.
     */
    @GET("address/autocomplete")
    Single<Response<List<SearchLocation>>> getSearchLocations(@HeaderMap Map<String,String> auth, @Query("keyword") String keyword,
                                                              @Query("latitude") double latitude, @Query("longitude") double longitude);


    @GET("user/details")
    Single<Response<ProfileDetails>> getProfileDetails(@HeaderMap Map<String,String> auth,
                                                       @Query("customer_id") Integer customer_id);

    @GET("arena/{arena_id}/map")
    Single<Response<List<ParkingArenaModel>>> getLotMap(@HeaderMap Map<String, String> apiHeader,
                                                        @Path("arena_id") Integer arena_id);

    /**
     * Any null city, country or customer id is left out of the query.
     */
    @GET("arena/list")
    Single<Response<List<ArenaItemModel>>> getArenaList(@HeaderMap Map<String,String> auth, @Query("city") String city,
                                                        @Query("country") String country, @Query("customer_id") Integer customer_id);

    @GET("arena/list/global")
    Single<Response<List<OfficeItemModel>>> getOfficeList(@HeaderMap Map<String,String> auth,  @Query("customer_id") Integer customer_id);

    /**
     * POST and PATCH share user/details and take the same UserInfoRequest body type; only the HTTP
     * verb tells the server which operation is meant.
     */
    @POST("user/details")
    Single<Response<SignUpResponse>> signUpRequest(@HeaderMap Map<String,String> auth, @Body UserInfoRequest userInfoRequest);

    @PATCH("user/details")
    Single<Response<String>> updateProfileDetails(@HeaderMap Map<String,String> auth, @Body UserInfoRequest updateProfileBody);

    @GET("arena/filters")
    Single<Response<List<String>>> getCountryFilters(@HeaderMap Map<String,String> auth, @Query("filter_by") String filter_by,
                                                     @Query("customer_id") Integer customer_id);

    /**
     * Same endpoint as getCountryFilters with an extra value query; if value is null it is
     * dropped, and the request matches the country call.
     */
    @GET("arena/filters")
    Single<Response<List<String>>> getCityFilters(@HeaderMap Map<String,String> auth, @Query("filter_by") String filter_by,
                                                  @Query("value") String value, @Query("customer_id") Integer customer_id);

    @GET("arena/{arena_id}/available_slots")
    Single<Response<AvailableSlotModel>> getAvailableSlots(@HeaderMap Map<String, String> apiHeader,
                                                   @Path("arena_id") Integer arena_id, @Query("slot_type") String slotType);

    @GET("arena/{arenaId}/available_slots_type?slot_type=pool")
    Single<Response<JsonObject>> getArenaAvailableSlots(@HeaderMap Map<String, String> apiHeader,
                                                   @Path("arenaId") Integer arena_id);

    @GET("booking/info")
    Single<Response<DashboardInfo>> getBookingInfo(@HeaderMap Map<String, String> apiHeader,
                                                   @Query("arena_id") Integer arena_id, @Query("customer_id") Integer customer_id);

    @POST("booking/advance")
    Single<Response<JsonObject>> advanceBooking(@HeaderMap Map<String, String> apiHeader, @Body JsonObject requestBody);

    @GET("user/details/wallet")
    Single<Response<List<CreditItemModel>>> getCreditScore(@HeaderMap Map<String, String> apiHeader,
                                                           @Query("customer_id") Integer customer_id);

    @GET("booking/pool")
    Single<Response<PoolInfo>> getPoolInfo(@HeaderMap Map<String, String> apiHeader,
                                           @Query("customer_id") Integer customer_id,
                                           @Query("booking_id") Integer booking_id);


    @GET("booking/list")
    Single<Response<List<JoinPoolListItemModel>>> getPoolList(@HeaderMap Map<String, String> apiHeader,
                                                              @Query("arena_id") Integer arena_id, @Query("customer_id") Integer customer_id);

    @POST("booking/pool")
    Single<Response<PoolInfo>> startPool(@HeaderMap Map<String, String> apiHeader, @Body JsonObject requestBody);

    @POST("booking/pool/join")
    Single<Response<JsonObject>> verifyPool(@HeaderMap Map<String, String> apiHeader, @Body VerifyPoolRequestModel verifyBody);

    @POST("booking/pool/accept")
    Single<Response<JsonObject>> acceptPool(@HeaderMap Map<String, String> apiHeader, @Body JsonObject virtualBooking);

    @POST("booking/pool/reject")
    Single<Response<JsonObject>> rejectPool(@HeaderMap Map<String, String> apiHeader, @Body JsonObject virtualBooking);

    @PATCH("booking/pool/start")
    Single<Response<JsonObject>> startBooking(@HeaderMap Map<String, String> apiHeader, @Body JsonObject bookingDetails);

    /**
     * The two overloads share this path and differ only in which queries they send; the Java
     * signature picks the overload, and the longer one also sends the arena and location.
     */
    @GET("booking/pool/directions")
    Single<Response<DirectionModel>> poolDirection(@HeaderMap Map<String, String> apiHeader,
                                                   @Query("customer_id") Integer customer_id,
                                                   @Query("booking_id") Integer booking_id);

    @GET("booking/pool/directions")
    Single<Response<DirectionModel>> poolDirection(@HeaderMap Map<String, String> apiHeader,
                                                   @Query("customer_id") Integer customer_id,
                                                   @Query("arena_id") Integer arena_id,
                                                   @Query("booking_id") Integer booking_id,

                                                   @Query("latitude") Double latitude,
                                                   @Query("longitude") Double longitude);

    @PATCH("user/details/wallet/initiate")
    Single<Response<String>> initiatePayment(@HeaderMap Map<String, String> apiHeader, @Body JsonObject body);

    @PATCH("user/details/wallet/confirm")
    Single<Response<String>> confirmPayment(@HeaderMap Map<String, String> apiHeader, @Body JsonObject body);

    @POST("booking/pool/cancel")
    Single<Response<PoolInfo>> cancelPool(@HeaderMap Map<String, String> apiHeader, @Body JsonObject body);

    @PATCH("booking/pool/complete")
    Single<Response<String>> checkout(@HeaderMap Map<String, String> apiHeader, @Body JsonObject body);

    @POST("user/feedback")
    Single<Response<String>> submitFeedback(@HeaderMap Map<String, String> apiHeader, @Body FeedbackModel feedback);

    /**
     * Holds createService; its private constructor keeps the class from being instantiated.
     */
    class Factory {
        private Factory() {}
        /**
         * Each call builds a new OkHttpClient and Retrofit with their own connection pool, so
         * reusing one returned instance shares them.
         */
        public static ApiService createService() {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Only a debug build logs the bodies, and never the customer_uuid header passed
            // through @HeaderMap; a release build logs nothing.
            httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            httpLoggingInterceptor.redactHeader("customer_uuid");
            // Interceptors run in the order they are added, so logging wraps the error check and
            // sees whatever it returns or throws.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(chain -> {
                        okhttp3.Request originalRequest = chain.request();
                        okhttp3.Response response;
                        try {
                            // Network failures from proceed leave the interceptor unchanged.
                            response = chain.proceed(originalRequest);
                        }  catch (Exception e) {
                            throw e;
                        }

                        // Check for error in the response body
                        ResponseBody responseBody = response.body();
                        // Reading the body through this source would consume the bytes Retrofit
                        // still needs, which is why the steps below buffer the body and read a
                        // clone.
                        BufferedSource source = responseBody.source();
                        // The whole body is held in memory here, however large it is.
                        source.request(Long.MAX_VALUE); // Buffer the entire body
                        Buffer buffer = source.getBuffer();

                        // UTF-8 is the default; a Content-Type with a charset parameter, such as
                        // text/plain; charset=ISO-8859-1, overrides it.
                        Charset charset = StandardCharsets.UTF_8;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(StandardCharsets.UTF_8);
                        }
                        // contentLength is -1 when the length is unknown, so only a body declared
                        // empty is skipped and chunked bodies are still checked.
                        if (responseBody.contentLength() != 0) {
                            try {
                                // clone reads a copy and leaves the original buffer for Gson; a
                                // body that is not a JSON object, such as a top-level array or
                                // plain text, throws JSONException and passes through.
                                JSONObject errorObj = new JSONObject(buffer.clone().readString(charset));
                                // Only a top-level error key triggers the failure, whatever the
                                // HTTP status is.
                                if (errorObj.has("error")) {
                                    // If error is not an object or has no reason, a JSONException
                                    // is thrown and caught below, and the response goes through.
                                    JSONObject reasonObj = errorObj.getJSONObject("error");
                                    String reason = reasonObj.getString("reason");
                                    // For {"error":{"reason":"Slot taken"}}, the call fails with a
                                    // RuntimeException whose message is Slot taken, and the RxJava
                                    // adapter delivers it to the Single's onError.
                                    throw new RuntimeException(reason);
                                }
                            } catch (JSONException e) {
                                // Ignore and proceed with original response
                            }
                        }

                        // Every other case returns the original response, with its body still
                        // unread for the converter.
                        return response;
                    })
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    // The build's setting, where it has one, points the app at another server.
                    .baseUrl(BuildConfig.API_BASE_URL.isEmpty() ? BASE_URL : BuildConfig.API_BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            // The returned proxy makes no request until a Single is subscribed, and each
            // subscription sends a new request.
            return retrofit.create(ApiService.class);
        }
    }
}
