/*
 * Gson and Parceler model of one poll entry; the getters turn its int flags into booleans.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A poll in the list: voted is 1 once the member answered, userAnswerId is that answer.
 */
@Parcel
public class PollData {
    @Expose
    @SerializedName("poll_id")
    public Integer pollId;

    @Expose
    @SerializedName("poll_title")
    public String pollTitle;

    @Expose
    @SerializedName("poll_photo")
    public String pollPhoto;

    /**
     * Only exactly 1 counts as voted: 0, 2 or a missing key all give false from isVoted.
     */
    @Expose
    @SerializedName("voted")
    public int voted;

    /**
     * A primitive, so when the key is absent it stays 0.
     */
    @Expose
    @SerializedName("user_answer_id")
    public int userAnswerId;

    public Integer getPollId() {
        return pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public String getPollPhoto() {
        return pollPhoto;
    }

    public boolean isVoted() {
        return voted == 1;
    }

    public int getUserAnswerId() {
        return userAnswerId;
    }
}
