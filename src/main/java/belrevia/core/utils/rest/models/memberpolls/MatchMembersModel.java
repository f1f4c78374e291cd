/*
 * Gson response model for members matched through a poll answer. It holds the matching User list
 * together with the poll and answer titles from "poll_title" and "answer_title". getMatchMembers
 * returns a raw List that callers cast.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class MatchMembersModel extends MessageServerModel {

    @Expose
    @SerializedName("match_members")
    private List<User> matchMembers;

    @Expose
    @SerializedName("poll_title")
    private String pollTitle;

    @Expose
    @SerializedName("answer_title")
    private String answerTitle;

    public String getAnswerTitle() {
        return answerTitle;
    }

    public List getMatchMembers() {
        return matchMembers;
    }

    public String getPollTitle() {
        return pollTitle;
    }
}
