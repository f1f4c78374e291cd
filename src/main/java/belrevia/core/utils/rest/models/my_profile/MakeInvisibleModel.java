package belrevia.core.utils.rest.models.my_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

/**
 * The answer to MemberProfile/MakeInvisible: the member with the invisibility applied and the
 * coins left.
 */
public class MakeInvisibleModel extends MessageServerModel {
    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("balance")
    private Integer balance;

    public User getUser() {
        return user;
    }

    public Integer getBalance() {
        return balance;
    }
}
