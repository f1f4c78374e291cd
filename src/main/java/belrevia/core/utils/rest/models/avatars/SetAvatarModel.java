package belrevia.core.utils.rest.models.avatars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.rest.MessageServerModel;

/**
 * The answer to MemberPhotos/SetAvatar: the photo that is the avatar now.
 */
public class SetAvatarModel extends MessageServerModel {
    @Expose
    @SerializedName("avatar")
    private Photo avatar;

    public Photo getAvatar() {
        return avatar;
    }
}
