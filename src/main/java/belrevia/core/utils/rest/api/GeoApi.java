/*
 * Geography calls posted as forms to the root path: region autocomplete, and reporting the device
 * location together with a permission status.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.UpdateCoordinatesModel;
import belrevia.core.utils.rest.models.geo.GeoRegionModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GeoApi {

    /**
     * name goes out as search, count as limit and filter as geo_mode; the int limit is written as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/")
    Call<GeoRegionModel> autocomplete(@FieldMap Map<String, String> map, @Field("search") String name, @Field("limit") int count, @Field("geo_mode") String filter);

    /**
     * status is allowed, blocked or not_supported; the coordinates go as decimal strings.
     */
    @FormUrlEncoded
    @POST("/")
    Call<UpdateCoordinatesModel> updateCoordinates(@FieldMap Map<String, String> map, @Field("status") String status, @Field("latitude") String latitude, @Field("longitude") String longitude);
}
