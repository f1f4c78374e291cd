/*
 * Holds the server's reply after a photo upload: the photo string, its numeric id, two thumbnail
 * strings and an upload id, each read by Gson from the JSON key named in its annotation.
 */
package belrevia.core.utils.rest.models.my_profile.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

public class AddPhotoModel extends MessageServerModel {

    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * Integer rather than int, so a reply without "photo_id" leaves it null instead of 0.
     */
    @SerializedName("photo_id")
    @Expose
    private Integer photoId;
    /**
     * The thumbnail fields take their names directly from the JSON keys "thumb_120x180" and
     * "thumb_250x250".
     */
    @SerializedName("thumb_120x180")
    @Expose
    private String thumb120x180;
    @SerializedName("thumb_250x250")
    @Expose
    private String thumb250x250;
    /**
     * Has no getter here; the value is parsed but never read through this class.
     */
    @SerializedName("upload_id")
    @Expose
    private Integer uploadId;

    /**
     * @return The photo
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * @return The photoId
     */
    public Integer getPhotoId() {
        return photoId;
    }


    /**
     * @return The thumb120x180
     */
    public String getThumb120x180() {
        return thumb120x180;
    }

    /**
     * @return The thumb250x250
     */
    public String getThumb250x250() {
        return thumb250x250;
    }
}
