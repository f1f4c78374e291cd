/*
 * Moves a PollModel through a Parcel with Parceler, nesting the Answer list and the PollData.
 * writeToParcel and the CREATOR each begin with a new IdentityCollection. The static write and
 * read pass that same map down to Answer$$Parcelable and PollData$$Parcelable, so an instance
 * reached twice in one parcel is written once and rebuilt as one shared object. write and read
 * must follow the same field order, because the parcel carries no field names.
 */
package belrevia.core.utils.rest.models.memberpolls;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PollModel$$Parcelable
    implements Parcelable, ParcelWrapper<belrevia.core.utils.rest.models.memberpolls.PollModel>
{

    /**
     * The wrapped model; getParcel returns this same reference.
     */
    private belrevia.core.utils.rest.models.memberpolls.PollModel pollModel;
    public final static Parcelable.Creator<PollModel$$Parcelable> CREATOR = new Creator<PollModel$$Parcelable>() {


        @Override
        public PollModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PollModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PollModel$$Parcelable[] newArray(int size) {
            return new PollModel$$Parcelable[size] ;
        }

    }
    ;

    public PollModel$$Parcelable(belrevia.core.utils.rest.models.memberpolls.PollModel pollModel) {
        this.pollModel = pollModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pollModel, parcel, flags, new IdentityCollection());
    }

    public static void write(belrevia.core.utils.rest.models.memberpolls.PollModel pollModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this model has not been written yet in this operation, and any other key is
        // written alone.
        int identity = identityMap .getKey(pollModel);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identityMap .put(pollModel));
        // A nullable Integer is written as -1 for null, or as 1 followed by the value.
        if (pollModel .userAnswerId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(pollModel .userAnswerId);
        }
        // The answers are written as a count followed by each Answer, or as -1 for null. Two
        // answers are written as 2 and then two Answer records, and an empty list is written as 0.
        List<Answer> answers = pollModel .answers;
        if (answers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(answers .size());
            for (belrevia.core.utils.rest.models.memberpolls.Answer answer : pollModel .answers) {
                Answer$$Parcelable.write(answer, parcel, flags, identityMap);
            }
        }
        // pollData is written inline at this point, so read has to call PollData$$Parcelable.read
        // straight after the answers.
        belrevia.core.utils.rest.models.memberpolls.PollData$$Parcelable.write(pollModel .pollData, parcel, flags, identityMap);
        parcel .writeString(pollModel .alertMessage);
        parcel .writeString(pollModel .alertCode);
        // Written as 1 or 0, and only 1 reads back as true.
        parcel .writeInt(pollModel .nextPage ? 1 : 0);
        parcel .writeString(pollModel .alertTitle);
        parcel .writeString(pollModel .errorLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public belrevia.core.utils.rest.models.memberpolls.PollModel getParcel() {
        return pollModel;
    }

    public static belrevia.core.utils.rest.models.memberpolls.PollModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((belrevia.core.utils.rest.models.memberpolls.PollModel) identityMap .get(identity));
        }
        // The model is registered under a reserved key before the nested answers and pollData are
        // read. A nested back-reference that reaches it before this read finishes raises the loop
        // exception.
        int reservation = identityMap .reserve();
        belrevia.core.utils.rest.models.memberpolls.PollModel pollModel = new belrevia.core.utils.rest.models.memberpolls.PollModel();
        identityMap .put(reservation, pollModel);
        int userAnswerIdFlag = parcel .readInt();
        Integer userAnswerId = null;
        // Any non-negative flag means an int follows, and a negative flag leaves userAnswerId
        // null.
        if (userAnswerIdFlag >= 0) {
            Integer value = (parcel .readInt());
            userAnswerId = value;
        }
        pollModel .userAnswerId = userAnswerId;
        int answersCount = parcel .readInt();
        List<Answer> answers = null;
        // A negative count restores null and 0 restores an empty list. Otherwise the ArrayList is
        // sized to the count and filled in order through Answer$$Parcelable.read with the shared
        // map.
        if (answersCount >= 0) {
            List<Answer> answersList = new ArrayList<Answer>(answersCount);
            for (int i = 0; i < answersCount; i++) {
                answersList .add(i, (belrevia.core.utils.rest.models.memberpolls.Answer) Answer$$Parcelable.read(parcel, identityMap));
            }
            answers = answersList;
        }
        pollModel .answers = answers;
        pollModel .pollData = belrevia.core.utils.rest.models.memberpolls.PollData$$Parcelable.read(parcel, identityMap);
        pollModel .alertMessage = parcel .readString();
        pollModel .alertCode = parcel .readString();
        pollModel .nextPage = (parcel .readInt()==1);
        pollModel .alertTitle = parcel .readString();
        pollModel .errorLevel = parcel .readString();
        // The finished model is also stored under the key read first, which is the key later
        // back-references carry.
        identityMap .put(identity, pollModel);
        return pollModel;
    }

}
