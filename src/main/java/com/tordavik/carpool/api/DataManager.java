/*
 * Gives the app one place to call the carpool server and the local recent-search store, with every
 * result returned as an RxJava Single. Each server method forwards to ApiService with the shared
 * header map. Where the call has no request model, the method first builds a JSON body. Each
 * Single subscribes on the computation scheduler and delivers its result on the Android main
 * thread. The header is filled once in the constructor, so every request carries the same
 * environment and device values. The two local methods wrap SqliteService the same way but send no
 * header.
 */
package com.tordavik.carpool.api;

import android.content.Context;

import com.google.gson.JsonObject;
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
import com.tordavik.carpool.ui.locationSearch.SqliteService;
import com.tordavik.carpool.utils.IdProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@SuppressWarnings("ALL")
@Singleton
public class DataManager {

    /**
     * Remote endpoints: every method except the last two delegates here, and each passes header as
     * its first argument.
     */
    private final ApiService apiService;
    /**
     * Local store for recent searches, used only by getRecentSearch and updateRecentSearch.
     */
    private final SqliteService sqliteService;
    /**
     * Only the constructor fills this map, with the two entries env and customer_uuid. The same
     * map object goes to every ApiService call, so any change to it would reach all later
     * requests.
     */
    private Map<String, String> header;

    @Inject
    public DataManager(ApiService apiService, SqliteService sqliteService, Context context) {
        this.apiService = apiService;
        this.sqliteService = sqliteService;
        // The Context is used only here, to read the device id, and is not kept.
        header = new HashMap<>();
        header.put("env", IdProvider.getEnvironment());
        header.put("customer_uuid", IdProvider.getDeviceId(context));
    }

    /**
     * Registers a push token for a customer; the body holds customer_id, fcm_token and a fixed
     * device_os of android.
     */
    public Single<Response<String>> attachDevice(Integer customerId, String token) {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", customerId);
        object.addProperty("fcm_token", token);
        object.addProperty("device_os", "android");
        // subscribeOn moves the request onto the computation pool wherever it sits in the chain.
        // observeOn hands success or error to the main thread, so subscribers may touch views.
        // Nothing is sent until something subscribes, and every method below repeats this pair.
        return apiService.attachDevice(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }


    /**
     * Passes the request model unchanged; updateProfile sends the same UserInfoRequest type to a
     * different endpoint.
     */
    public Single<Response<SignUpResponse>> signUpRequest(UserInfoRequest infoRequest) {
        return apiService.signUpRequest(header, infoRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<List<String>>> getCountryFilters(Integer customerId) {
        // The literal country selects the filter type. getCityFilters uses the same pattern with
        // city and the chosen country, so the cities come back narrowed to that country.
        return apiService.getCountryFilters(header, "country",customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<List<String>>> getCityFilters(String country, Integer customerId) {
        return apiService.getCityFilters(header, "city", country, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<List<ArenaItemModel>>> getArenaList(String city, String country, Integer customerId) {
        // Arena list for one city and country; both strings are sent as given.
        return apiService.getArenaList(header, city, country, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<DashboardInfo>> getBookingInfo(Integer arenaId, Integer customerId) {
        return apiService.getBookingInfo(header, arenaId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }


    public Single<Response<ProfileDetails>> getProfileDetails(Integer customerId) {
        return apiService.getProfileDetails(header, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The result stays a raw JsonObject, so callers read its fields by key.
     */
    public Single<Response<JsonObject>> getArenaAvailableSlots(Integer arenaId) {
        return apiService.getArenaAvailableSlots(header, arenaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * startDateTime is sent as a JSON number, not a formatted string.
     */
    public Single<Response<PoolInfo>> startPool(Integer customerId, Integer arenaId, Long startDateTime, String pickupAddress, String placeId, String carType) {
        // Uses the same six keys as advanceBooking; the two differ only in endpoint and result
        // type (PoolInfo here, JsonObject there). Gson adds a null argument as JSON null instead
        // of dropping the key.
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", customerId);
        object.addProperty("arena_id", arenaId);
        object.addProperty("start_date_time", startDateTime);
        object.addProperty("address", pickupAddress);
        object.addProperty("place_id", placeId);
        object.addProperty("car_type", carType);
        return apiService.startPool(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<JsonObject>> advanceBooking(Integer customerId, Integer arenaId, Long startDateTime, String pickupAddress, String placeId, String carType) {
        // The body is built exactly as in startPool, so a key change must be made in both.
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", customerId);
        object.addProperty("arena_id", arenaId);
        object.addProperty("start_date_time", startDateTime);
        object.addProperty("address", pickupAddress);
        object.addProperty("place_id", placeId);
        object.addProperty("car_type", carType);
        return apiService.advanceBooking(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<JsonObject>> acceptPool(Integer customerId, Integer bookingId, String address, String placeId) {
        // The body carries the booking plus the accepting customer's address and place id;
        // rejectPool sends only the two ids.
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", customerId);
        object.addProperty("booking_id", bookingId);
        object.addProperty("address", address);
        object.addProperty("place_id", placeId);
        return apiService.acceptPool(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<JsonObject>> rejectPool(Integer customerId, Integer bookingId) {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", customerId);
        object.addProperty("booking_id", bookingId);
        return apiService.rejectPool(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<PoolInfo>> cancelPool(Integer customerId, Integer bookingId) {
        // Same body as rejectPool, but the result is parsed as PoolInfo rather than a raw
        // JsonObject.
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", customerId);
        object.addProperty("booking_id", bookingId);
        return apiService.cancelPool(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<PoolInfo>> getPoolInfo(Integer customerId, Integer bookingId) {
        // Ids go as separate call arguments, not a JSON body, as in the other read calls.
        return apiService.getPoolInfo(header, customerId, bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<String>> submitFeedback(FeedbackModel feedback) {
        return apiService.submitFeedback(header, feedback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<List<JoinPoolListItemModel>>> getPoolList(Integer arenaId, Integer customerId) {
        return apiService.getPoolList(header, arenaId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<String>> updateProfile(UserInfoRequest infoRequest) {
        return apiService.updateProfileDetails(header, infoRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<List<SearchLocation>>> getSearchResult(String query, double latitude, double longitude) {
        // The coordinates are primitives and can never be null, unlike the Double parameters of
        // getDirection and getCurrentLocation.
        return apiService.getSearchLocations(header, query, latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }


    public Single<Response<List<CreditItemModel>>> getWalletDetails(Integer customerId) {
        // Delegates to ApiService.getCreditScore and returns its list of CreditItemModel.
        return apiService.getCreditScore(header, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * customerId travels as "initiated_by" and transactionId as "transaction_id". confirmPayment uses
     * the same mapping.
     */
    public Single<Response<String>> initiatePayment(Integer customerId, Integer transactionId) {
        JsonObject object = new JsonObject();
        object.addProperty("initiated_by", customerId);
        object.addProperty("transaction_id", transactionId);
        return apiService.initiatePayment(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<String>> confirmPayment(Integer customerId, Integer transactionId) {
        JsonObject object = new JsonObject();
        object.addProperty("initiated_by", customerId);
        object.addProperty("transaction_id", transactionId);
        return apiService.confirmPayment(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<DirectionModel>> getDirection(Integer customerId, Integer bookingId) {
        // Route for a booking; the four-argument overload below asks for an arena route instead.
        return apiService.poolDirection(header, customerId, bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }


    public Single<Response<AppInfoModel>> getAppInfo(String os) {
        // The os string is forwarded as given, whereas attachDevice hard-codes android.
        return apiService.getAppInfo(header, os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Same server call name as the two-argument overload, with the arena in place of the booking,
     * a fixed -1 as booking id, plus the caller's coordinates.
     */
    public Single<Response<DirectionModel>> getDirection(Integer customerId, Integer arenaId, Double latitude, Double longitude) {
        return apiService.poolDirection(header, customerId, arenaId, -1, latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<SearchLocation>> getCurrentLocation(Double latitude, Double longitude) {
        // Resolves one coordinate pair to a single SearchLocation.
        return apiService.currentLocation(header, latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }


    public Single<Response<List<ParkingArenaModel>>> getArenaMap(Integer arenaId) {
        // Delegates to ApiService.getLotMap; one arena id can return several ParkingArenaModel
        // entries.
        return apiService.getLotMap(header, arenaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    /**
     * slotType is forwarded exactly as given, with no formatting here.
     */
    public Single<Response<AvailableSlotModel>> getAvailableSlots(Integer arenaId, String slotType) {
        return apiService.getAvailableSlots(header, arenaId, slotType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<JsonObject>> verifyPool(VerifyPoolRequestModel requestModel) {
        // The request model is sent as is, and the response is left as a raw JsonObject.
        return apiService.verifyPool(header, requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<JsonObject>> startBooking(JsonObject object) {
        // The caller builds the body, and no keys are added or checked here; checkout works the
        // same way.
        return apiService.startBooking(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<String>> checkout(JsonObject object) {
        return apiService.checkout(header, object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Response<List<OfficeItemModel>>> getOfficeList(Integer customerId) {
        return apiService.getOfficeList(header, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<List<SearchLocation>> getRecentSearch() {
        // Local read that sends no header but uses the same schedulers, so the SQLite work also
        // runs off the main thread.
        return sqliteService.getRecentSearch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }

    public Single<Long> updateRecentSearch(SearchLocation model) {
        // Emits whatever Long SqliteService produces for the write.
        return sqliteService.updateRecentSearch(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
    }
}
