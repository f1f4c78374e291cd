package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

/**
 * An answer that returns the member's profile as it is after the call.
 */
public class UserModel extends MessageServerModel {
    @Expose
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
