package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.geo.GeoRegionModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Calls of the Geo service.
 */
public interface GeoApi {

    @FormUrlEncoded
    @POST("/")
    Call<GeoRegionModel> autocomplete(@FieldMap Map<String, String> map, @Field("name") String name, @Field("count") int count, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> updateCoordinates(@FieldMap Map<String, String> map, @Field("lat") String lat, @Field("lng") String lng, @Field("accuracy") String accuracy);
}
