/*
 * Parceler and Gson model of one answer option of a poll.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Answer {
    /**
     * Boxed, so a missing answer_id is null.
     */
    @Expose
    @SerializedName("answer_id")
    public Integer answerId;

    @Expose
    @SerializedName("answer_title")
    public String answerTitle;

    /**
     * A primitive, so an answer without the selected key reads as not selected.
     */
    @Expose
    @SerializedName("selected")
    public boolean selected;

    public Integer getAnswerId() {
        return answerId;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    public boolean isSelected() {
        return selected;
    }
}
