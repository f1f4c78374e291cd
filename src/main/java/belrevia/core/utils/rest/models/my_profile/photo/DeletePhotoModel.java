/*
 * Holds the User object returned after a photo is deleted, read by Gson from the "user" JSON key.
 */
package belrevia.core.utils.rest.models.my_profile.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

public class DeletePhotoModel extends MessageServerModel {

    /**
     * Package-private, so other classes in this package can read it without the getter.
     */
    @SerializedName("user")
    @Expose
    User user;

    public User getUser() {
        return user;
    }
}
