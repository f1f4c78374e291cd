/*
 * Gson response model for a member search; it turns the "members" array into a list of User next
 * to the inherited MessageServerModel fields.
 */
package belrevia.core.utils.rest.models.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class MembersSearchModel extends MessageServerModel {

    @Expose
    @SerializedName("members")
    private List<User> members;
}
