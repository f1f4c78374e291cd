/*
 * Moves PollData through a Parcel with Parceler: an identity key, pollPhoto, a nullable pollId,
 * userAnswerId, pollTitle and voted. writeToParcel and the CREATOR start top-level operations with
 * a new IdentityCollection. PollModel$$Parcelable calls the static write and read directly with
 * its shared map. read takes the values in exactly the order write emits them, so any change to
 * one has to be made in the other.
 */
package belrevia.core.utils.rest.models.memberpolls;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PollData$$Parcelable
    implements Parcelable, ParcelWrapper<belrevia.core.utils.rest.models.memberpolls.PollData>
{

    private belrevia.core.utils.rest.models.memberpolls.PollData pollData;
    public final static Parcelable.Creator<PollData$$Parcelable> CREATOR = new Creator<PollData$$Parcelable>() {


        @Override
        public PollData$$Parcelable createFromParcel(Parcel parcel) {
            return new PollData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PollData$$Parcelable[] newArray(int size) {
            return new PollData$$Parcelable[size] ;
        }

    }
    ;

    public PollData$$Parcelable(belrevia.core.utils.rest.models.memberpolls.PollData pollData) {
        this.pollData = pollData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pollData, parcel, flags, new IdentityCollection());
    }

    public static void write(belrevia.core.utils.rest.models.memberpolls.PollData pollData, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance was already written in this operation, so only
        // the key is emitted.
        int identity = identityMap .getKey(pollData);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identityMap .put(pollData));
        parcel .writeString(pollData .pollPhoto);
        // pollId is written with a presence flag: null becomes -1 alone, and 7 becomes 1, 7.
        if (pollData .pollId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(pollData .pollId);
        }
        // userAnswerId and voted are written as plain ints with no presence flag, so read always
        // takes exactly one int for each.
        parcel .writeInt(pollData .userAnswerId);
        parcel .writeString(pollData .pollTitle);
        parcel .writeInt(pollData .voted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public belrevia.core.utils.rest.models.memberpolls.PollData getParcel() {
        return pollData;
    }

    public static belrevia.core.utils.rest.models.memberpolls.PollData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is still reserved belongs to an object that is still being read, so the
            // loop is rejected with ParcelerRuntimeException.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((belrevia.core.utils.rest.models.memberpolls.PollData) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        belrevia.core.utils.rest.models.memberpolls.PollData pollData = new belrevia.core.utils.rest.models.memberpolls.PollData();
        identityMap .put(reservation, pollData);
        pollData .pollPhoto = parcel .readString();
        int pollIdFlag = parcel .readInt();
        Integer pollId = null;
        // Any flag of 0 or more means a value follows, and a negative flag leaves pollId null.
        if (pollIdFlag >= 0) {
            Integer value = (parcel .readInt());
            pollId = value;
        }
        pollData .pollId = pollId;
        pollData .userAnswerId = parcel .readInt();
        pollData .pollTitle = parcel .readString();
        pollData .voted = parcel .readInt();
        // The finished object is also stored under the key read from the parcel, so later
        // back-references resolve to it.
        identityMap .put(identity, pollData);
        return pollData;
    }

}
