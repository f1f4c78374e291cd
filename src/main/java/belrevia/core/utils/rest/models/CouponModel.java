package belrevia.core.utils.rest.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

import org.parceler.Parcel;

/**
 * The answer to an activated coupon: what it gave (couponType) and the member as it is now.
 */
@Parcel
public class CouponModel extends MessageServerModel {
    @Expose
    @SerializedName("coupon_type")
    public String couponType;

    @Expose
    @SerializedName("user")
    public User user;

    public String getCouponType() {
        return couponType;
    }

    public User getUser() {
        return user;
    }
}
