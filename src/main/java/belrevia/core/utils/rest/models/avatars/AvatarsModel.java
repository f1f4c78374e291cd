/*
 * Gson model of the avatar choices reply, extending MessageServerModel with one private list.
 */
package belrevia.core.utils.rest.models.avatars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

/**
 * The photos the member can choose the avatar from.
 */
public class AvatarsModel extends MessageServerModel {
    @Expose
    @SerializedName("avatars")
    private List<Photo> avatars;

    /**
     * Returns the parsed list itself, which is null when the reply has no avatars key.
     */
    public List<Photo> getAvatars() {
        return avatars;
    }
}
