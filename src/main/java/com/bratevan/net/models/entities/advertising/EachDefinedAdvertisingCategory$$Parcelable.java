/*
 * Parcels an EachDefinedAdvertisingCategory: eachDefinedValue, the nullable flag and the banner
 * list, with each banner handed to the Banner wrapper under the same IdentityCollection. The
 * Advertising wrapper calls the static write and read for its likeOrNot and transitionFromSearch
 * fields. CREATOR and writeToParcel begin a standalone pass with a new collection. Repeated
 * references to one instance are written as a key and read back as that instance.
 */
package com.bratevan.net.models.entities.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EachDefinedAdvertisingCategory$$Parcelable implements Parcelable, ParcelWrapper<EachDefinedAdvertisingCategory> {

    public static final Parcelable.Creator<EachDefinedAdvertisingCategory$$Parcelable> CREATOR = new Parcelable.Creator<EachDefinedAdvertisingCategory$$Parcelable>() {

        @Override
        public EachDefinedAdvertisingCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new EachDefinedAdvertisingCategory$$Parcelable(EachDefinedAdvertisingCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EachDefinedAdvertisingCategory$$Parcelable[] newArray(int size) {
            return new EachDefinedAdvertisingCategory$$Parcelable[size];
        }
    };

    private EachDefinedAdvertisingCategory eachDefinedAdvertisingCategory$$0;

    public EachDefinedAdvertisingCategory$$Parcelable(EachDefinedAdvertisingCategory eachDefinedAdvertisingCategory) {
        this.eachDefinedAdvertisingCategory$$0 = eachDefinedAdvertisingCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(eachDefinedAdvertisingCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(EachDefinedAdvertisingCategory eachDefinedAdvertisingCategory, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A return of -1 from getKey means the object has not been written yet; any other value is
        // a back-reference and is the only thing emitted.
        int key = identityCollection.getKey(eachDefinedAdvertisingCategory);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(eachDefinedAdvertisingCategory));
        parcel.writeInt(eachDefinedAdvertisingCategory.eachDefinedValue);
        // Booleans travel as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(eachDefinedAdvertisingCategory.nullable ? 1 : 0);
        List list = eachDefinedAdvertisingCategory.bannerList;
        // A null list is written as -1 and ends the record, so read turns any negative count back
        // into null. An empty list writes 0 and reads back as an empty ArrayList.
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        // For example, two banners write 2 followed by two Banner records, which the read loop
        // consumes by counting to 2.
        parcel.writeInt(list.size());
        for (Banner banner : eachDefinedAdvertisingCategory.bannerList) {
            Banner$$Parcelable.write(banner, parcel, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EachDefinedAdvertisingCategory getParcel() {
        return eachDefinedAdvertisingCategory$$0;
    }

    public static EachDefinedAdvertisingCategory read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EachDefinedAdvertisingCategory) identityCollection.get(identity);
        }
        // The object is put under a reserved slot before its fields are read, so a banner that
        // refers back to it gets the same instance.
        int reservation = identityCollection.reserve();
        EachDefinedAdvertisingCategory eachDefinedAdvertisingCategory = new EachDefinedAdvertisingCategory();
        identityCollection.put(reservation, eachDefinedAdvertisingCategory);
        eachDefinedAdvertisingCategory.eachDefinedValue = parcel.readInt();
        eachDefinedAdvertisingCategory.nullable = parcel.readInt() == 1;
        // The list is always rebuilt as an ArrayList, whatever List type was written.
        ArrayList arrayList = new ArrayList();
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            for (int index = 0; index < readInt; index++) {
                arrayList.add(Banner$$Parcelable.read(parcel, identityCollection));
            }
        }
        eachDefinedAdvertisingCategory.bannerList = arrayList;
        // Stored under the parcel identity once complete, for later back-references in the same
        // pass.
        identityCollection.put(identity, eachDefinedAdvertisingCategory);
        return eachDefinedAdvertisingCategory;
    }

}
