package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A poll another member answered: the question, their answer, and 1 in match when the viewer gave
 * the same answer.
 */
public class MembersPoll {
    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("match")
    private int match;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isMatch() {
        return match == 1;
    }
}
