package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

/**
 * A transaction the server opened for a purchase; prepareId goes with the store purchase and
 * links it back to the transaction.
 */
public class TransactionModel extends MessageServerModel {
    @Expose
    @SerializedName("prepare_id")
    private int prepareId;

    public int getPrepareId() {
        return prepareId;
    }
}
