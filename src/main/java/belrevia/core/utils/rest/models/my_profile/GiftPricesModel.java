package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.rest.MessageServerModel;

/**
 * Answer of Gifts/GetGiftPrices: the gifts that can be sent, with their prices.
 */
public class GiftPricesModel extends MessageServerModel {

    @Expose
    @SerializedName("gifts")
    private List<GiftSend> gifts;

    public List<GiftSend> getGifts() {
        return gifts;
    }
}
