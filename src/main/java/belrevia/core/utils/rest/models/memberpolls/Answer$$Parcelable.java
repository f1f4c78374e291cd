/*
 * Moves a poll Answer through a Parcel with Parceler: an identity key, then a nullable answerId,
 * the title and the selected flag. The CREATOR and writeToParcel begin top-level operations with a
 * new IdentityCollection. PollModel$$Parcelable calls the static write and read directly for each
 * answer in its list, passing its own map. read has to consume the values in the same order that
 * write produces them.
 */
package belrevia.core.utils.rest.models.memberpolls;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Answer$$Parcelable
    implements Parcelable, ParcelWrapper<belrevia.core.utils.rest.models.memberpolls.Answer>
{

    private belrevia.core.utils.rest.models.memberpolls.Answer answer;
    public final static Parcelable.Creator<Answer$$Parcelable> CREATOR = new Creator<Answer$$Parcelable>() {


        @Override
        public Answer$$Parcelable createFromParcel(Parcel parcel) {
            return new Answer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Answer$$Parcelable[] newArray(int size) {
            return new Answer$$Parcelable[size] ;
        }

    }
    ;

    public Answer$$Parcelable(belrevia.core.utils.rest.models.memberpolls.Answer answer) {
        this.answer = answer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(answer, parcel, flags, new IdentityCollection());
    }

    public static void write(belrevia.core.utils.rest.models.memberpolls.Answer answer, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this answer has not been written yet; any other key is written by itself, and
        // read resolves it to the instance it already built.
        int identity = identityMap .getKey(answer);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identityMap .put(answer));
        // A nullable Integer is written as a presence flag followed by the value. A null is
        // written as -1 with nothing after it, and 42 is written as 1, 42.
        if (answer .answerId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(answer .answerId);
        }
        parcel .writeString(answer .answerTitle);
        // Written as 1 or 0, and only 1 reads back as true.
        parcel .writeInt(answer .selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public belrevia.core.utils.rest.models.memberpolls.Answer getParcel() {
        return answer;
    }

    public static belrevia.core.utils.rest.models.memberpolls.Answer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((belrevia.core.utils.rest.models.memberpolls.Answer) identityMap .get(identity));
        }
        // The new instance is registered under a reserved key before its fields are read; a
        // back-reference that reaches this key before the read finishes raises the loop exception
        // above.
        int reservation = identityMap .reserve();
        belrevia.core.utils.rest.models.memberpolls.Answer answer = new belrevia.core.utils.rest.models.memberpolls.Answer();
        identityMap .put(reservation, answer);
        int answerIdFlag = parcel .readInt();
        Integer answerId = null;
        // Any non-negative flag counts as present and one more int is read, while a negative flag
        // leaves answerId null without reading further.
        if (answerIdFlag >= 0) {
            Integer value = (parcel .readInt());
            answerId = value;
        }
        answer .answerId = answerId;
        answer .answerTitle = parcel .readString();
        answer .selected = (parcel .readInt()==1);
        identityMap .put(identity, answer);
        return answer;
    }

}
