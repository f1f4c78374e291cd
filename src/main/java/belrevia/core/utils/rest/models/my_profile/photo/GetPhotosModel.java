/*
 * Holds a photo listing read by Gson (a count, the listed photos and a waiting list) and keeps its
 * own alert message in place of the inherited one.
 */
package belrevia.core.utils.rest.models.my_profile.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.rest.MessageServerModel;

import java.util.List;

public class GetPhotosModel extends MessageServerModel {

    @SerializedName("photos_count")
    @Expose
    private Integer photosCount;
    @SerializedName("photos")
    @Expose
    private java.util.List<Photo> photos;
    /**
     * The JSON key "photos_wait" maps to a field named photoWait.
     */
    @SerializedName("photos_wait")
    @Expose
    private List<Photo> photoWait;
    /**
     * Carries no Gson annotations, unlike the fields above; the overridden accessors below read
     * and write only this field, so the alert message handled through this class lives here.
     */
    private String alertMessage;

    @Override
    public String getAlertMessage() {
        return alertMessage;
    }

    @Override
    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }
}
