/*
 * Gson and Parceler model of one poll reply: the poll's row, its answer options and the member's
 * pick.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * One poll with its answers; userAnswerId is 0 while the member has not answered.
 */
@Parcel
public class PollModel extends MessageServerModel {
    @Expose
    @SerializedName("poll_data")
    public PollData pollData;

    @Expose
    @SerializedName("answers")
    public List<Answer> answers;

    /**
     * Boxed, unlike the int copy in PollData.
     */
    @Expose
    @SerializedName("user_answer_id")
    public Integer userAnswerId;

    public PollData getPollData() {
        return pollData;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public Integer getUserAnswerId() {
        return userAnswerId;
    }

    /**
     * Unboxes userAnswerId, so the reply must carry user_answer_id; 0 means unanswered, and any
     * other id, say 7, means answered.
     */
    public boolean isUserAnswered() {
        return userAnswerId != 0;
    }
}
