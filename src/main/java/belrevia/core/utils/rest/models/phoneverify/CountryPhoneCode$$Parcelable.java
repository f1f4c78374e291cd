/*
 * Flattens a CountryPhoneCode into an Android Parcel and rebuilds it, wrapping the instance so it
 * can travel as a Parcelable. writeToParcel and the CREATOR each start a fresh IdentityCollection,
 * and the static write/read pair use it to write each instance once and refer back to it by an
 * integer identity after that. The reader consumes values in exactly the order the writer produces
 * them (identity, four strings, the selected int), so adding or reordering a field means changing
 * both methods together.
 */
package belrevia.core.utils.rest.models.phoneverify;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryPhoneCode$$Parcelable implements Parcelable, ParcelWrapper<CountryPhoneCode> {

    private CountryPhoneCode countryPhoneCode;

    /**
     * Keeps the given instance as is; getParcel returns this same object.
     */
    public CountryPhoneCode$$Parcelable(CountryPhoneCode code) {
        countryPhoneCode = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(countryPhoneCode, parcel, flags, new IdentityCollection());
    }

    public static void write(CountryPhoneCode code, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet in the current parcel.
        int identity = identityMap.getKey(code);
        if (identity != -1) {
            // Already written: only store a reference to the earlier instance
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity. That identity is written
            // first, so the reader can tell a full record from a back-reference.
            parcel.writeInt(identityMap.put(code));
            parcel.writeString(code.code);
            parcel.writeString(code.name);
            parcel.writeString(code.phoneCode);
            parcel.writeString(code.flagUrl);
            // Last value of the record; read must take it as its fifth field after the identity.
            parcel.writeInt(code.selected);
        }
    }

    @Override
    public CountryPhoneCode getParcel() {
        return countryPhoneCode;
    }

    public static final Parcelable.Creator<CountryPhoneCode$$Parcelable> CREATOR = new Creator<CountryPhoneCode$$Parcelable>() {
        @Override
        public CountryPhoneCode$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read mirrors writeToParcel, so identities
            // only refer to objects within this one parcel.
            return new CountryPhoneCode$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CountryPhoneCode$$Parcelable[] newArray(int size) {
            return new CountryPhoneCode$$Parcelable[size];
        }
    };

    public static CountryPhoneCode read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map means the writer emitted only a back-reference, so the
        // earlier instance is returned and no fields are read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (CountryPhoneCode) identityMap.get(identity);
        }
        // The instance is registered before its fields are read, so a later record in the same
        // parcel that carries this identity resolves to this object.
        int key = identityMap.reserve();
        CountryPhoneCode code = new CountryPhoneCode();
        identityMap.put(key, code);
        code.code = parcel.readString();
        code.name = parcel.readString();
        code.phoneCode = parcel.readString();
        code.flagUrl = parcel.readString();
        code.selected = parcel.readInt();
        // Maps the identity taken from the parcel to the finished object, so later back-references
        // with that number return it.
        identityMap.put(identity, code);
        return code;
    }
}
