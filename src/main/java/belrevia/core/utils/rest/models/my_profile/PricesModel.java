/*
 * Maps a pricing response onto a list of Price entries, a single rebill Price and a redirect URL
 * string, building on NetworkBase rather than MessageServerModel.
 */
package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.payments.Price;
import belrevia.core.utils.rest.NetworkBase;

import java.util.List;

public class PricesModel extends NetworkBase {

    /**
     * Gson fills this from the "price" JSON array, one Price per element.
     */
    @SerializedName("price")
    @Expose
    private List<Price> price;
    @SerializedName("rebill")
    @Expose
    private Price rebill;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
}
