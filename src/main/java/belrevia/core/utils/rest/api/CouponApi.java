/*
 * Coupon activation: the code is sent as a form field next to the shared request fields from the
 * map, and the answer is read as a CouponModel.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.models.CouponModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponApi {

    @FormUrlEncoded
    @POST("/")
    Call<CouponModel> couponActivate(@FieldMap Map<String, String> map, @Field("code") String code);
}
