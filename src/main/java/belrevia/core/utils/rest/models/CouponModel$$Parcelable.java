/*
 * Converts a CouponModel to and from an Android Parcel through the Parceler library. writeToParcel
 * and the CREATOR each create a new IdentityCollection and pass it to the static write and read
 * methods, which other wrappers can also call with a collection they already hold. write sends an
 * identity key and then the fields in a fixed order, with the user handed to User$$Parcelable.
 * read has to consume exactly that order, and an instance already seen in the same operation
 * travels as its key alone.
 */
package belrevia.core.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import belrevia.core.utils.domain.models.my_profile.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CouponModel$$Parcelable
    implements Parcelable, ParcelWrapper<belrevia.core.utils.rest.models.CouponModel>
{

    /**
     * The wrapped model, set by the constructor and returned as the same instance by getParcel.
     */
    private belrevia.core.utils.rest.models.CouponModel couponModel;
    public final static Parcelable.Creator<CouponModel$$Parcelable> CREATOR = new Creator<CouponModel$$Parcelable>() {


        @Override
        public CouponModel$$Parcelable createFromParcel(Parcel parcel) {
            // Every top-level unparcel starts with an empty IdentityCollection, so repeated
            // references are matched only within this one parcel.
            return new CouponModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CouponModel$$Parcelable[] newArray(int size) {
            return new CouponModel$$Parcelable[size] ;
        }

    }
    ;

    public CouponModel$$Parcelable(belrevia.core.utils.rest.models.CouponModel couponModel) {
        this.couponModel = couponModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(couponModel, parcel, flags, new IdentityCollection());
    }

    public static void write(belrevia.core.utils.rest.models.CouponModel couponModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this operation; any other value means
        // its fields are already in the parcel, so only the key is written.
        int identity = identityMap .getKey(couponModel);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // A new instance writes its newly assigned key ahead of the fields, which lets read
        // register the object before reading them.
        parcel .writeInt(identityMap .put(couponModel));
        parcel .writeString(couponModel .couponType);
        belrevia.core.utils.domain.models.my_profile.User$$Parcelable.write(couponModel .user, parcel, flags, identityMap);
        parcel .writeString(couponModel .alertMessage);
        parcel .writeString(couponModel .alertCode);
        // Booleans are written as 1 or 0, and read treats only 1 as true.
        parcel .writeInt(couponModel .nextPage ? 1 : 0);
        parcel .writeString(couponModel .alertTitle);
        parcel .writeString(couponModel .errorLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public belrevia.core.utils.rest.models.CouponModel getParcel() {
        return couponModel;
    }

    public static belrevia.core.utils.rest.models.CouponModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known key that is still reserved refers to an object whose own read has not finished,
        // so it raises ParcelerRuntimeException instead of returning a half-built instance.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((belrevia.core.utils.rest.models.CouponModel) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        belrevia.core.utils.rest.models.CouponModel couponModel = new belrevia.core.utils.rest.models.CouponModel();
        identityMap .put(reservation, couponModel);
        couponModel .couponType = parcel .readString();
        // Passes the same identity map on, so a User written earlier in this parcel comes back as
        // the shared instance.
        couponModel .user = belrevia.core.utils.domain.models.my_profile.User$$Parcelable.read(parcel, identityMap);
        couponModel .alertMessage = parcel .readString();
        couponModel .alertCode = parcel .readString();
        couponModel .nextPage = (parcel .readInt()==1);
        couponModel .alertTitle = parcel .readString();
        couponModel .errorLevel = parcel .readString();
        identityMap .put(identity, couponModel);
        return couponModel;
    }

}
