/*
 * Response model for polls a member voted on. Gson fills membersPolls from "members_polls".
 * cachedPolls carries no Gson annotation and is set through its setter, and both setters accept a
 * raw List.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class MemberVotedPollsModel extends MessageServerModel {

    @Expose
    @SerializedName("members_polls")
    private List<MembersPoll> membersPolls;

    private List cachedPolls;

    public List getMembersPolls() {
        return membersPolls;
    }

    public List getCachedPolls() {
        return cachedPolls;
    }

    public void setMembersPolls(List membersPolls) {
        this.membersPolls = membersPolls;
    }

    public void setCachedPolls(List cachedPolls) {
        this.cachedPolls = cachedPolls;
    }
}
