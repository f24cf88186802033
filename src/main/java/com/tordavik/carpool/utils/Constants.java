/*
 * Holds the app's shared string and number constants, grouped into nested interfaces whose fields
 * are implicitly public, static and final. The values cover payment labels, map app activities,
 * car and card screen tags, broadcast names, request and result codes, support topics, error
 * texts, time spans in milliseconds, booking tags, performance trace names, and notification keys
 * and statuses. The only values worked out at run time are the chained TimeUnit products.
 */
package com.tordavik.carpool.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {
    public static final String CURRENT_OS = "android";
    public static final String PREF_PAYMENT_PERSONAL = "Personal";
    public static final String PREF_PAYMENT_BUSINESS = "Business";


    public static final String BLE_DEVICE_NAME = "PQ";

    /**
     * Fully qualified activity class names of two map apps.
     */
    public interface MapPreference{
        String PREF_MAP_GOOGLE = "com.google.android.maps.MapsActivity";
        String PREF_MAP_WAZE = "com.waze.FreeMapAppActivity";
    }
    /**
     * Titles and type tags for the car and card screens; TYPE_CAR_ADD holds the same "add_car"
     * value as BookingConst.TYPE_ADD_CAR.
     */
    public interface CarCardPref{
        String TITLE_PAYMENT = "Payments", TITLE_PREFERENCE = "Settings", TITLE_VEHICLE = "Vehicles", TITLE_VEHICLE_REG = "Vehicle Registration";
        String TYPE = "data", TYPE_CAR = "car", TYPE_PAYMENT = "card", TYPE_PREF = "pref", TYPE_CAR_ADD = "add_car", TYPE_PAYMENT_ADD = "add_card";

        String TYPE_SEDAN = "sedan", TYPE_COMPACT = "compact", TYPE_SUV = "SUV", TYPE_OVERSIZE = "Oversize";
        String TYPE_SEDAN_CAPS = "Sedan", TYPE_COMPACT_CAPS= "Compact";
        /**
         * List positions of the body types, which do not follow declaration order: sedan is 0, SUV
         * is 1 and compact is 2.
         */
        int TYPE_SEDAN_POS = 0, TYPE_COMPACT_POS = 2, TYPE_SUV_POS = 1;

        String TYPE_VISA = "Visa",TYPE_MASTERCARD = "MasterCard",TYPE_AMEX = "American Express",TYPE_DINERSCLUB = "Diners Club",TYPE_DISCOVER = "Discover",TYPE_JCB = "JCB",TYPE_UNIONPAY = "UnionPay";




    }
    /**
     * Action names for broadcasts sent within the app.
     */
    public interface LocalBroadcastType{
        String VEHICLE_PRESENCE_CHANGE = "VEHICLE_PRESENCE_CHANGE";
        String BOOKING_DATA = "BOOKING_DATA";
        String FEEDBACK_DATA_CHANGE = "FEEDBACK_DATA_CHANGE";
    }
    /**
     * These result codes, 200 to 202, sit alongside RequestCode's 100 to 102 for location, car and
     * payment.
     */
    public interface ResponseCode{
        int LOCATION = 200, RESP_CODE_CAR = 201, RESP_CODE_PAYMENT = 202;
    }

    public interface Support{
        /**
         * Arrays.asList gives a fixed-size list shared by every user of this constant: set works,
         * but add or remove throws UnsupportedOperationException.
         */
        List<String> FAQS = Arrays.asList("Spot Already Taken","Problem With Cancellation Fee", "Review Parking Fees","I Had A Different Issue","Issue With Different Booking");
    }
    /**
     * Error message texts shown to the user.
     */
    public interface Error{
        String SOMETHING_WENT_WRONG = "Something went wrong!";
        String SERVER_UNREACHABLE = "Tordavik Server Unreachable!";
    }
    /**
     * LocationRequestCode holds 100, the same value as RequestCode.LOCATION.
     */
    public interface PermissionCodes{
        int LocationRequestCode = 100;
        int SettingLocationRequestCode = 110;


    }
    public interface RequestCode{
        int LOCATION = 100;
        int REQ_CODE_CAR = 101, REQ_CODE_PAYMENT = 102;
        /**
         * The payment flow uses request code 8, with result 9 for failure and 10 for success.
         */
        int PAYMENT_REQUEST_CODE = 8, PAYMENT_RESULT_CODE_FAIL = 9, PAYMENT_RESULT_CODE_SUCCESS = 10;

    }
    /**
     * Millisecond spans built by multiplication: oneMin is 60,000, oneHour 3,600,000 and oneDay
     * 86,400,000.
     */
    public interface TimeUnit {
        long oneSecond = 1000;
        long oneMin = oneSecond * 60;
        long oneHour = oneMin * 60;
        long oneDay = oneHour * 24;
        /**
         * A month is fixed at 30 days, or 2,592,000,000 ms, which exceeds the int maximum of
         * 2,147,483,647, so these values must stay long.
         */
        long oneMonth = oneDay * 30;
    }

    /**
     * Type tags for booking lists and car selection.
     */
    public interface BookingConst {
        String TYPE_UPCOMING = "upcoming";
        String TYPE_PREVIOUS = "previous";
        String ALL_CARS = "all_cars";
        String TYPE_ADD_CAR  = "add_car";
        String TYPE_CAR_SELECTED = "car_selected";
    }

    /**
     * Performance trace names and their attribute keys, grouped by flow: authentication, splash
     * and car handling.
     */
    public interface Traces {
        interface TraceAuthentication {
            String AUTH_ERR = "auth-error";
            String TRACE_PHONE = "trace-phone";
            String ATTR_OTP_VERIFICATON_STARTED = "otp-verification";
            String ATTR_OTP_SENT_DURATION = "otp-duration";
            String ATTR_OTP_VERIF_DURATION = "otp-verification-duration";
            String TRACE_GOOGLE = "trace-google";
            String TRACE_FACEBOOK = "trace-facebook";
        }
        interface TraceSplash {
            String TRACE = "trace-splash";
            String ATTR_AUTH_SPLASH_START = "user-auth-splash-start";
            String ATTR_AUTH_SPLASH_END = "user-auth-splash-end";
            String ATTR_AUTH_SPLASH_DURATION = "user-auth-splash-duration";
        }
        interface TraceCar {
            String TRACE_CAR = "trace-car";
            String ATTR_CAR_ERR = "car-error";
            String TRACE_ALPR = "trace-numberplate";
            String ATTR_ALPR_ERR = "numberplate-error";
            String TRACE_FETCH_CARS = "trace-fetch-cars";
            String TRACE_DELETE_CAR = "trace-delete-cars";
            String TRACE_DEFAULT_CAR = "trace-default-cars";
        }
    }

    /**
     * Broadcast action names, intent extra keys, notification kinds, action types and booking
     * status strings.
     */
    public interface Notification {
        String ACTION_UPDATE_WIDGET_NEW_BOOKING = "com.tordavik.NEW_BOOKING";
        String ACTION_UPDATE_WIDGET_BOOKING_STARTED = "com.tordavik.START_BOOKING";
        String ACTION_UPDATE_WIDGET_BOOKING_CANCELLED = "com.tordavik.CANCEL_BOOKING";
        String ACTION_UPDATE_WIDGET_BOOKING_COMPLETED = "com.tordavik.COMPLETE_BOOKING";
        String ACTION_UPDATE_WIDGET = "com.tordavik.UPDATE_PQWIDGET";
        String EVENT_TYPE = "event_type";
        String EVENT_TYPE_BOOKING = "booking";
        String MESSAGE = "message";
        String DATA = "data";
        String NOTIFICATION_ID = "notification_id";
        String NOTIFICATION_TYPE_ACTION_EXTEND = "extend_action";
        String NOTIFICATION_TYPE_ACTION_BOTH = "both_action";
        String NOTIFICATION_TYPE_TIMER = "timer";
        String NOTIFICATION_TYPE_NORMAL = "normal";
        String EX_INTENT_TYPE = "intent_type";
        String ACTION_TYPE = "notification_action";
        String ACTION_TYPE_CANCEL = "cancel";
        String ACTION_TYPE_EXTEND = "extend";
        String ACTION_TYPE_NAVIGATE = "navigate";
        String ACTION_TYPE_NAVIGATE_INDOOR = "navigate_indoor";
        String ACTION_TYPE_SLOT_ARRIVAL = "slot_arrival";
        String CAT_EXTENSION = "extension";
        String ARENA = "arena";
        String STATUS_SCHEDULED = "scheduled";
        String STATUS_ONGOING = "ongoing";
        String STATUS_NOSHOW = "no_show";
        String STATUS_COMPLETED = "completed";
        String STATUS_DIFF_SLOT = "diff_slot";
        String STATUS_PENDING = "pending";
        String STATUS_CANCELED = "canceled";
        String TITLE = "title";
        String BODY = "body";
        /**
         * Pending request types are numbered 0 to 6 with no gaps: none first, then widget extend,
         * cancel and navigate, then notification extend, cancel and navigate.
         */
        int PENDING_REQ_TYPE_NONE = 0;
        int PENDING_REQ_TYPE_WIDGET_EXTEND = 1;
        int PENDING_REQ_TYPE_WIDGET_CANCEL = 2;
        int PENDING_REQ_TYPE_WIDGET_NAVIGATE = 3;
        int PENDING_REQ_TYPE_NOTIF_EXTEND = 4;
        int PENDING_REQ_TYPE_NOTIF_CANCEL = 5;
        int PENDING_REQ_TYPE_NOTIF_NAVIGATE = 6;
        String START_TIME = "start_time";
        String END_TIME = "end_time";
    }

}
