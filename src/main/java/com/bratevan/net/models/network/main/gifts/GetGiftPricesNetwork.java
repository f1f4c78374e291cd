/*
 * The gift price list answer, parsed by Gson into the status envelope plus a list of entries.
 * Every entry field is a boxed Integer or a String, so a missing key is null; GiftPriceMapper
 * turns those nulls into 0 or an empty url.
 */
package com.bratevan.net.models.network.main.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import belrevia.core.utils.rest.models.StatusResponseNetwork;

/**
 * The gift catalog with the price of each gift, in coins.
 */
public class GetGiftPricesNetwork extends StatusResponseNetwork {

    /**
     * Null when the key "gifts" is absent, not an empty list.
     */
    @Expose
    @SerializedName("gifts")
    private List<GiftPriceNetwork> giftPrices;

    public List<GiftPriceNetwork> getGiftPrices() {
        return giftPrices;
    }

    public static class GiftPriceNetwork {

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("icon")
        private String icon;

        @Expose
        @SerializedName("price")
        private Integer price;

        @Expose
        @SerializedName("private_price")
        private Integer privatePrice;

        public Integer getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getPrivatePrice() {
            return privatePrice;
        }
    }
}
