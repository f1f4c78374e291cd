/*
 * Retrofit interface: its one call posts the map's fields plus geo_id, geo_mode and limit,
 * form-encoded, to the base URL and parses a GeoRegionModel.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.models.geo.GeoRegionModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApi {

    @FormUrlEncoded
    @POST("/")
    Call<GeoRegionModel> getGeoRegionsList(@FieldMap Map<String, String> map, @Field("geo_id") int countryId, @Field("geo_mode") String geoMode, @Field("limit") int count);
}
