/*
 * Wraps each backend operation as a Retrofit Call built from one shared RestClient. Every method
 * asks the client for the matching API interface and passes it a map from
 * RestHelper.buildServiceTaskParams, built from a service name, a task name and a flag, followed
 * by the operation's own arguments. The returned Call has not run yet, so the caller chooses
 * whether to execute it or enqueue it. The only state is a lazily created process-wide instance
 * holding the client and the application object, so callers go through getInstance before using
 * any request method.
 */
package belrevia.core.utils.rest;

import android.content.Context;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.helpers.RestHelper;

import java.util.Map;

import retrofit2.Call;

public class RestService {

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object, not a reference to a half-initialised service.
     */
    private static volatile RestService instance;
    private RestClient client;
    private InteropLegacyApplication application;

    /**
     * Private, so getInstance is the only way to get a service; the client is built once here and
     * every request method reuses it.
     */
    private RestService(InteropLegacyApplication application) {
        this.client = new RestClient(application);
        this.application = application;
    }

    public static RestService getInstance(Context context) {
        // Copies the volatile field into a local so that, once the instance exists, each call
        // costs one volatile read and takes no lock.
        RestService localInstance = instance;
        if (localInstance == null) {
            synchronized (RestService.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and entering the monitor; without this a second
                // RestClient would be built.
                localInstance = instance;
                if (localInstance == null) {
                    // Stores the application context rather than the context passed in. The cast
                    // throws ClassCastException if the application class is not
                    // InteropLegacyApplication. Only the first caller's context is used; contexts
                    // passed on later calls are ignored.
                    instance = localInstance = new RestService((InteropLegacyApplication) context.getApplicationContext());
                }
            }
        }
        return localInstance;
    }

    /**
     * Every method below follows this pattern: the two strings name the backend service and task,
     * and the resulting map is the first argument to the API method, ahead of the typed
     * parameters.
     */
    public Call getMyProfile(int memberId, String extraFields) {
        return client.getMemberProfileApi().getMyProfile(RestHelper.buildServiceTaskParams("MemberProfile", "GetMyProfile", true), memberId, extraFields);
    }

    public Call getAvatarList() {
        return client.getMemberPhotosApi().getAvatars(RestHelper.buildServiceTaskParams("MemberPhotos", "GetListAvatars", true));
    }

    public Call deletePhoto(int photoId) {
        return client.getMemberPhotosApi().deletePhoto(RestHelper.buildServiceTaskParams("MemberPhotos", "DeletePhoto", true), photoId);
    }

    public Call setAvatar(int photoId) {
        return client.getMemberPhotosApi().setAvatar(RestHelper.buildServiceTaskParams("MemberPhotos", "SetAvatar", true), photoId);
    }

    public Call addUrlPhoto(String uploadUrl, String uploadId, String social_network_name, String social_network_id) {
        application.isFirstLaunch();
        return client.getMemberPhotosApi().addUrlPhoto("/", RestHelper.buildServiceTaskParams("MemberPhotos", "AddUrlPhoto", true), uploadUrl, uploadId, social_network_name, social_network_id);
    }

    /**
     * The ProgressRequestBody is sent as a multipart part, and for this call the service and task
     * map goes into the URL query string instead of a form body, as MemberPhotosApi declares.
     */
    public Call addPhoto(ProgressRequestBody photo) {
        application.isFirstLaunch();
        return client.getMemberPhotosApi().addPhoto("/", RestHelper.buildServiceTaskParams("MemberPhotos", "AddPhoto", true), photo);
    }

    public Call autocomplete(String name, int count, String filter) {
        return client.getGeoApi().autocomplete(RestHelper.buildServiceTaskParams("Geo", "Autocomplete", true), name, count, filter);
    }

    public Call updateCoordinates(String status, String latitude, String longitude) {
        return client.getGeoApi().updateCoordinates(RestHelper.buildServiceTaskParams("Geo", "UpdateCoordinates", true), status, latitude, longitude);
    }

    public Call getMySettings() {
        // The settings request always carries the fixed value mobile_app as its second argument;
        // callers cannot change it.
        return client.getMemberProfileApi().getMySettings(RestHelper.buildServiceTaskParams("MemberProfile", "GetMySettings", true), "mobile_app");
    }

    public Call getCarSelectList() {
        return client.getMemberProfileApi().getCarSelectList(RestHelper.buildServiceTaskParams("MemberProfile", "GetCarSelectList", true));
    }

    public Call verifyNativeFb(String accessToken) {
        return client.getSocialNetworksApi().verifiedNativeFb(RestHelper.buildServiceTaskParams("SocialNetworks", "VerifiedNativeFB", true), accessToken);
    }

    public Call getCountryCodes() {
        return client.getPhoneVerifyApi().getCountryCodes(RestHelper.buildServiceTaskParams("PhoneVerify", "GetCountryCodes", true));
    }

    public Call sendCode(String number, String countryCode) {
        return client.getPhoneVerifyApi().sendCode(RestHelper.buildServiceTaskParams("PhoneVerify", "SendCode", true), number, countryCode);
    }

    public Call checkCode(String number, String code, String countryCode) {
        return client.getPhoneVerifyApi().checkCode(RestHelper.buildServiceTaskParams("PhoneVerify", "CheckCode", true), number, code, countryCode);
    }

    public Call activateCoupon(String code) {
        return client.getCouponApi().couponActivate(RestHelper.buildServiceTaskParams("Coupon", "CouponActivate", true), code);
    }

    public Call changeEmail(String email) {
        return client.getMemberProfileApi().changeEmail(RestHelper.buildServiceTaskParams("MemberProfile", "ChangeEmail", true), email);
    }

    public Call changePassword(String password) {
        return client.getMemberProfileApi().changePassword(RestHelper.buildServiceTaskParams("MemberProfile", "ChangePassword", true), password);
    }

    public Call getGeoRegionsList(int countryId, String geoMode, int count) {
        return client.getSearchApi().getGeoRegionsList(RestHelper.buildServiceTaskParams("Search", "GetGeoRegionsList", true), countryId, geoMode, count);
    }

    public Call sendTestPush(String token) {
        // Sends the application's auth token, read when this method runs, along with the push
        // token supplied by the caller.
        return client.getMemberProfileApi().sendTestPush(RestHelper.buildServiceTaskParams("MemberProfile", "SendTestPush", true), application.getAuthToken(), token);
    }

    public Call logOut() {
        return client.getMemberProfileApi().logOut(RestHelper.buildServiceTaskParams("MemberProfile", "LogOut", true));
    }

    public Call getGiftPrices() {
        return client.getGiftsApi().getGiftPrices(RestHelper.buildServiceTaskParams("Gifts", "GetGiftPrices", true));
    }

    public Call sendGift(int giftId, int memberId, int price) {
        return client.getGiftsApi().sendGift(RestHelper.buildServiceTaskParams("Gifts", "SendGift", true), giftId, memberId, price);
    }

    public Call getServicePrices() {
        return client.getMemberPaymentsApi().getServicePrices(RestHelper.buildServiceTaskParams("MemberPayments", "GetServicePrices", true));
    }

    public Call makeInvisible(int set) {
        return client.getMemberProfileApi().makeInvisible(RestHelper.buildServiceTaskParams("MemberProfile", "MakeInvisible", true), set);
    }

    /**
     * This method and saveGuestPushClick are the only ones that pass false as the third argument
     * to buildServiceTaskParams; every other method passes true.
     */
    public Call saveDebug(String reason, String message) {
        return client.getMemberApi().saveDebug(RestHelper.buildServiceTaskParams("Member", "SaveDebug", false), reason, message);
    }

    public Call saveGuestPushClick(int offerId) {
        return client.getMemberApi().saveGuestPushClick(RestHelper.buildServiceTaskParams("Member", "SaveGuestPushClick", false), offerId);
    }

    /**
     * The boxed Integer parameters let callers pass null for either id; getMemberVotedPolls does
     * the same for memberId.
     */
    public Call getPoll(Integer pollId, Integer questionId) {
        return client.getPollsApi().getPoll(RestHelper.buildServiceTaskParams("Polls", "GetPoll", true), pollId, questionId);
    }

    public Call getPollsList(int pageNumber) {
        return client.getPollsApi().getPollsList(RestHelper.buildServiceTaskParams("Polls", "GetPollsList", true), pageNumber);
    }

    public Call saveAnswer(int pollQuestionId, int answerId) {
        return client.getPollsApi().saveAnswer(RestHelper.buildServiceTaskParams("Polls", "SaveAnswer", true), pollQuestionId, answerId);
    }

    public Call deletePollAnswer(int pollAnswerId) {
        return client.getPollsApi().deletePollAnswer(RestHelper.buildServiceTaskParams("Polls", "DeletePollAnswer",
                true), pollAnswerId);
    }

    public Call getMemberVotedPolls(int pageNumber, Integer memberId, int pollQuestionId) {
        return client.getPollsApi().getMemberVotedPolls(RestHelper.buildServiceTaskParams("Polls", "GetMemberVotedPolls",
                true), pageNumber, memberId, pollQuestionId);
    }

    public Call getPollMatches(int pollId, int pollQuestionId) {
        return client.getPollsApi().getPollMatches(RestHelper.buildServiceTaskParams("Polls", "GetPollMatches",
                true), pollId, pollQuestionId);
    }

    /**
     * The caller's map is forwarded unchanged, so its entries decide which extra fields are sent;
     * saveSettings and updateOrder take maps the same way.
     */
    public Call saveExtParams(int profileId, Map<String, String> params) {
        return client.getMemberProfileApi().saveExtParams(RestHelper.buildServiceTaskParams("MemberProfile", "SaveExtParams", true), profileId, params);
    }

    public Call sendVerificationEmail(String email) {
        return client.getMemberProfileApi().sendVerificationEmail(RestHelper.buildServiceTaskParams("MemberProfile", "SendVerificationEmail", true), email);
    }

    public Call saveSettings(Map<String, String> params) {
        return client.getMemberProfileApi().saveSettings(RestHelper.buildServiceTaskParams("MemberProfile", "SaveSettings", true), params);
    }

    public Call saveCarModel(int profileId, int modelId) {
        return client.getMemberProfileApi().saveCarModel(RestHelper.buildServiceTaskParams("MemberProfile", "SaveCarModel", true), profileId, modelId);
    }

    public Call makeBold(int serviceId) {
        return client.getMemberProfileApi().makeBold(RestHelper.buildServiceTaskParams("MemberProfile", "MakeBold", true), serviceId);
    }

    public Call updateMobileBssid(String bssid, String ssid) {
        return client.getMemberProfileApi().updateMobileBssid(RestHelper.buildServiceTaskParams("MemberProfile", "UpdateMobileBSSID", true), bssid, ssid);
    }

    /**
     * The caller's map becomes a second FieldMap in MemberPhotosApi, so its entries land in the
     * same form body as the service and task entries.
     */
    public Call updateOrder(Map<String, String> params) {
        return client.getMemberPhotosApi().updateOrder(RestHelper.buildServiceTaskParams("MemberPhotos", "UpdateOrder", true), params);
    }
}
