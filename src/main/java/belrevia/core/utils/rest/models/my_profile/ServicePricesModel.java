/*
 * Holds three lists of service costs that Gson reads from the "bold_cost", "invisible_cost" and
 * "bounce_cost" JSON arrays, with each array mapped to its own cost type.
 */
package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.domain.models.my_profile.payments.BounceCost;
import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class ServicePricesModel extends MessageServerModel {

    @SerializedName("bold_cost")
    @Expose
    private List<BoldCost> boldCost;
    @SerializedName("invisible_cost")
    @Expose
    private List<InvisibleCost> invisibleCost;
    /**
     * No getter exposes this list; it is filled during parsing like the others.
     */
    @SerializedName("bounce_cost")
    @Expose
    private List<BounceCost> bounceCost;

    /**
     * The return type is the raw List, so callers get elements as Object and must cast them to
     * BoldCost themselves.
     */
    public List getBoldCost() {
        return boldCost;
    }

    public List getInvisibleCost() {
        return invisibleCost;
    }
}
