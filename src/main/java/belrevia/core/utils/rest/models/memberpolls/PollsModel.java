/*
 * Gson response model for a page of polls. It holds the PollData entries from "polls_list" and the
 * integer "show_more_button", and getPollsList returns a raw List that callers cast.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class PollsModel extends MessageServerModel {

    @Expose
    @SerializedName("show_more_button")
    private int showMoreButton;

    @Expose
    @SerializedName("polls_list")
    private List<PollData> pollsList;

    public List getPollsList() {
        return pollsList;
    }

    public int getShowMoreButton() {
        return showMoreButton;
    }
}
