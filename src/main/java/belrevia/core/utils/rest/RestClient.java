/*
 * Hands out the legacy Retrofit service interfaces, creating each one lazily on first request and
 * caching it for the lifetime of this RestClient. Every getter follows the same pattern under the
 * instance lock: it checks the field, builds the service through create when the field is null,
 * and returns the cached proxy. The application's Retrofit has to be ready at the first getter
 * call, not at construction.
 */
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

/**
 * The legacy API interfaces, each created once on the application's Retrofit.
 */
public class RestClient {
    /**
     * Asked for its Retrofit only when a service is first created, so the constructor does no
     * network setup.
     */
    private final InteropLegacyApplication application;

    /**
     * One cached proxy per service interface, each null until its getter first runs.
     */
    private MemberProfileApi memberProfileApi;
    private MemberPhotosApi memberPhotosApi;
    private PollsApi pollsApi;
    private PhoneVerifyApi phoneVerifyApi;
    private GeoApi geoApi;
    private GiftsApi giftsApi;
    private MemberApi memberApi;
    private CouponApi couponApi;
    private MemberPaymentsApi memberPaymentsApi;
    private SearchApi searchApi;
    private SocialNetworksApi socialNetworksApi;

    public RestClient(InteropLegacyApplication application) {
        this.application = application;
    }

    /**
     * Retrofit builds a proxy whose methods turn into HTTP calls. The proxy stays bound to the
     * Retrofit returned at that moment, so a later change there does not reach services already
     * cached.
     */
    private <T> T create(Class<T> service) {
        return application.getRetrofit().create(service);
    }

    /**
     * Synchronizing on this object makes concurrent first calls build one proxy, not two, and all
     * getters share the lock. If create throws, the field stays null and the next call tries
     * again.
     */
    public synchronized MemberProfileApi getMemberProfileApi() {
        if (memberProfileApi == null) memberProfileApi = create(MemberProfileApi.class);
        return memberProfileApi;
    }

    public synchronized MemberPhotosApi getMemberPhotosApi() {
        if (memberPhotosApi == null) memberPhotosApi = create(MemberPhotosApi.class);
        return memberPhotosApi;
    }

    public synchronized PollsApi getPollsApi() {
        if (pollsApi == null) pollsApi = create(PollsApi.class);
        return pollsApi;
    }

    public synchronized PhoneVerifyApi getPhoneVerifyApi() {
        if (phoneVerifyApi == null) phoneVerifyApi = create(PhoneVerifyApi.class);
        return phoneVerifyApi;
    }

    public synchronized GeoApi getGeoApi() {
        if (geoApi == null) geoApi = create(GeoApi.class);
        return geoApi;
    }

    public synchronized GiftsApi getGiftsApi() {
        if (giftsApi == null) giftsApi = create(GiftsApi.class);
        return giftsApi;
    }

    public synchronized MemberApi getMemberApi() {
        if (memberApi == null) memberApi = create(MemberApi.class);
        return memberApi;
    }

    public synchronized CouponApi getCouponApi() {
        if (couponApi == null) couponApi = create(CouponApi.class);
        return couponApi;
    }

    public synchronized MemberPaymentsApi getMemberPaymentsApi() {
        if (memberPaymentsApi == null) memberPaymentsApi = create(MemberPaymentsApi.class);
        return memberPaymentsApi;
    }

    public synchronized SearchApi getSearchApi() {
        if (searchApi == null) searchApi = create(SearchApi.class);
        return searchApi;
    }

    public synchronized SocialNetworksApi getSocialNetworksApi() {
        if (socialNetworksApi == null) socialNetworksApi = create(SocialNetworksApi.class);
        return socialNetworksApi;
    }
}
