package belrevia.core.utils.rest.models.likes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.rest.MessageServerModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * A page of likes. When the likes are locked, likesList is empty and photosArray holds the
 * blurred teaser pictures.
 */
@Parcel
public class LikesModel extends MessageServerModel {
    @Expose
    @SerializedName("likeslist")
    public List<User> likesList;

    @Expose
    @SerializedName("photos")
    public String[] photosArray;

    public List<User> getLikesList() {
        return likesList;
    }

    public String[] getPhotosArray() {
        return photosArray;
    }
}
