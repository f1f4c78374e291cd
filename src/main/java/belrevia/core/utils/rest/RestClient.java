package belrevia.core.utils.rest;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.rest.api.CouponApi;
import belrevia.core.utils.rest.api.GeoApi;
import belrevia.core.utils.rest.api.GiftsApi;
import belrevia.core.utils.rest.api.MemberApi;
import belrevia.core.utils.rest.api.MemberPaymentsApi;
import belrevia.core.utils.rest.api.MemberPhotosApi;
import belrevia.core.utils.rest.api.MemberProfileApi;
import belrevia.core.utils.rest.api.PhoneVerifyApi;
import belrevia.core.utils.rest.api.PollsApi;
import belrevia.core.utils.rest.api.SearchApi;
import belrevia.core.utils.rest.api.SocialNetworksApi;

import retrofit2.Retrofit;

/**
 * The legacy API interfaces, made from the application's Retrofit, so they reach the host the app
 * is set to (preferences "host_prefs", key "current_host") with the same common fields as the
 * rest of the app. Each is made on first use and kept.
 */
public class RestClient {

    private final InteropLegacyApplication application;

    private MemberProfileApi memberProfileApi;
    private MemberPhotosApi memberPhotosApi;
    private GeoApi geoApi;
    private SocialNetworksApi socialNetworksApi;
    private PhoneVerifyApi phoneVerifyApi;
    private CouponApi couponApi;
    private SearchApi searchApi;
    private GiftsApi giftsApi;
    private MemberPaymentsApi memberPaymentsApi;
    private MemberApi memberApi;
    private PollsApi pollsApi;

    public RestClient(InteropLegacyApplication application) {
        this.application = application;
    }

    private <T> T create(Class<T> service) {
        Retrofit retrofit = application.getRetrofit();
        return retrofit.create(service);
    }

    public synchronized MemberProfileApi getMemberProfileApi() {
        if (memberProfileApi == null) memberProfileApi = create(MemberProfileApi.class);
        return memberProfileApi;
    }

    public synchronized MemberPhotosApi getMemberPhotosApi() {
        if (memberPhotosApi == null) memberPhotosApi = create(MemberPhotosApi.class);
        return memberPhotosApi;
    }

    public synchronized GeoApi getGeoApi() {
        if (geoApi == null) geoApi = create(GeoApi.class);
        return geoApi;
    }

    public synchronized SocialNetworksApi getSocialNetworksApi() {
        if (socialNetworksApi == null) socialNetworksApi = create(SocialNetworksApi.class);
        return socialNetworksApi;
    }

    public synchronized PhoneVerifyApi getPhoneVerifyApi() {
        if (phoneVerifyApi == null) phoneVerifyApi = create(PhoneVerifyApi.class);
        return phoneVerifyApi;
    }

    public synchronized CouponApi getCouponApi() {
        if (couponApi == null) couponApi = create(CouponApi.class);
        return couponApi;
    }

    public synchronized SearchApi getSearchApi() {
        if (searchApi == null) searchApi = create(SearchApi.class);
        return searchApi;
    }

    public synchronized GiftsApi getGiftsApi() {
        if (giftsApi == null) giftsApi = create(GiftsApi.class);
        return giftsApi;
    }

    public synchronized MemberPaymentsApi getMemberPaymentsApi() {
        if (memberPaymentsApi == null) memberPaymentsApi = create(MemberPaymentsApi.class);
        return memberPaymentsApi;
    }

    public synchronized MemberApi getMemberApi() {
        if (memberApi == null) memberApi = create(MemberApi.class);
        return memberApi;
    }

    public synchronized PollsApi getPollsApi() {
        if (pollsApi == null) pollsApi = create(PollsApi.class);
        return pollsApi;
    }
}
