/*
 * A single call that fetches service prices, sending nothing but the shared fields in the map.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.models.my_profile.ServicePricesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberPaymentsApi {

    @FormUrlEncoded
    @POST("/")
    Call<ServicePricesModel> getServicePrices(@FieldMap Map<String, String> map);
}
