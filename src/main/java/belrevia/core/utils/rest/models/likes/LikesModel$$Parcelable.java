/*
 * Moves a LikesModel through a Parcel with Parceler, storing a string array of photos, a list of
 * User and a set of scalar fields. writeToParcel and the CREATOR each begin with a new
 * IdentityCollection and pass it to the static write and read methods. Each User goes through
 * User$$Parcelable with that same map, so a repeated instance is written once and after that only
 * by key. write and read have to keep the same field order, since the parcel carries no field
 * names.
 */
package belrevia.core.utils.rest.models.likes;

import android.os.Parcel;
import android.os.Parcelable;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.domain.models.my_profile.User$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LikesModel$$Parcelable
    implements Parcelable, ParcelWrapper<belrevia.core.utils.rest.models.likes.LikesModel>
{

    /**
     * The wrapped model; getParcel returns this same reference.
     */
    private belrevia.core.utils.rest.models.likes.LikesModel likesModel;
    public final static Parcelable.Creator<LikesModel$$Parcelable> CREATOR = new Creator<LikesModel$$Parcelable>() {


        @Override
        public LikesModel$$Parcelable createFromParcel(Parcel parcel) {
            return new LikesModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LikesModel$$Parcelable[] newArray(int size) {
            return new LikesModel$$Parcelable[size] ;
        }

    }
    ;

    public LikesModel$$Parcelable(belrevia.core.utils.rest.models.likes.LikesModel likesModel) {
        this.likesModel = likesModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(likesModel, parcel, flags, new IdentityCollection());
    }

    public static void write(belrevia.core.utils.rest.models.likes.LikesModel likesModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 marks an instance not yet written in this operation. Any other key means
        // only that key is written and the method returns.
        int identity = identityMap .getKey(likesModel);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identityMap .put(likesModel));
        String[] photosArray = likesModel .photosArray;
        // Collections are written as a length prefix followed by the elements, with -1 for null.
        // For example ["a","b"] is written as 2, "a", "b" and an empty array as 0, which keeps
        // null apart from empty.
        if (photosArray == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(photosArray .length);
            for (String photo : likesModel .photosArray) {
                parcel .writeString(photo);
            }
        }
        List<User> likesList = likesModel .likesList;
        if (likesList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(likesList .size());
            for (User user : likesModel .likesList) {
                // Sharing identityMap here is what lets a User that appears twice be stored once.
                User$$Parcelable.write(user, parcel, flags, identityMap);
            }
        }
        parcel .writeString(likesModel .alertMessage);
        parcel .writeString(likesModel .alertCode);
        // Written as 1 or 0, and read back as true only for 1.
        parcel .writeInt(likesModel .nextPage ? 1 : 0);
        parcel .writeString(likesModel .alertTitle);
        parcel .writeString(likesModel .errorLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public belrevia.core.utils.rest.models.likes.LikesModel getParcel() {
        return likesModel;
    }

    public static belrevia.core.utils.rest.models.likes.LikesModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((belrevia.core.utils.rest.models.likes.LikesModel) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        belrevia.core.utils.rest.models.likes.LikesModel likesModel = new belrevia.core.utils.rest.models.likes.LikesModel();
        identityMap .put(reservation, likesModel);
        // The length prefix comes first: any negative value leaves photos null, and 0 produces an
        // empty array.
        int photosCount = parcel .readInt();
        String[] photos = null;
        if (photosCount >= 0) {
            String[] photosArray = new String[photosCount];
            for (int i = 0; i < photosCount; i++) {
                photosArray [i] = parcel .readString();
            }
            photos = photosArray;
        }
        likesModel .photosArray = photos;
        int likesCount = parcel .readInt();
        List<User> likes = null;
        if (likesCount >= 0) {
            // The list is sized to the count, and add(i, ...) fills the positions in order from 0.
            List<User> likesList = new ArrayList<User>(likesCount);
            for (int i = 0; i < likesCount; i++) {
                likesList .add(i, (User) User$$Parcelable.read(parcel, identityMap));
            }
            likes = likesList;
        }
        likesModel .likesList = likes;
        likesModel .alertMessage = parcel .readString();
        likesModel .alertCode = parcel .readString();
        likesModel .nextPage = (parcel .readInt()==1);
        likesModel .alertTitle = parcel .readString();
        likesModel .errorLevel = parcel .readString();
        // The finished model is also stored under the key read at the start, which is the key that
        // back-references later in this parcel carry.
        identityMap .put(identity, likesModel);
        return likesModel;
    }

}
