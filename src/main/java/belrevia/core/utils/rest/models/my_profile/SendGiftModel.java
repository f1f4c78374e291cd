/*
 * Carries the server's reply to sending a gift: the account balance and the Gift object described
 * in that reply.
 */
package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.core.utils.rest.MessageServerModel;

public class SendGiftModel extends MessageServerModel {

    /**
     * A primitive int, so a response without "balance" leaves it at 0, not null.
     */
    @Expose
    @SerializedName("balance")
    private int balance;


    /**
     * Stays null when the response has no "gift" object.
     */
    @Expose
    @SerializedName("gift")
    private Gift gift;

    public int getBalance() {
        return balance;
    }

    public Gift getGift() {
        return gift;
    }
}
