/*
 * Parcels a ProbabilityAdvertisingCategory: probabilityShowing, the nullable flag and the banner
 * list, with banners delegated to the Banner wrapper under the shared IdentityCollection. The
 * Advertising wrapper calls the static write and read for profileBottom and profileTop. CREATOR
 * and writeToParcel start their own pass with an empty collection. An instance already seen in a
 * pass is written as its key alone and read back as that same object.
 */
package com.bratevan.net.models.entities.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProbabilityAdvertisingCategory$$Parcelable implements Parcelable, ParcelWrapper<ProbabilityAdvertisingCategory> {

    public static final Parcelable.Creator<ProbabilityAdvertisingCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProbabilityAdvertisingCategory$$Parcelable>() {

        @Override
        public ProbabilityAdvertisingCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new ProbabilityAdvertisingCategory$$Parcelable(ProbabilityAdvertisingCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProbabilityAdvertisingCategory$$Parcelable[] newArray(int size) {
            return new ProbabilityAdvertisingCategory$$Parcelable[size];
        }
    };

    private ProbabilityAdvertisingCategory probabilityAdvertisingCategory$$0;

    public ProbabilityAdvertisingCategory$$Parcelable(ProbabilityAdvertisingCategory probabilityAdvertisingCategory) {
        this.probabilityAdvertisingCategory$$0 = probabilityAdvertisingCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(probabilityAdvertisingCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProbabilityAdvertisingCategory probabilityAdvertisingCategory, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result of -1 means this instance is new to the pass; otherwise only the existing key
        // is written, and read resolves it to the earlier object.
        int key = identityCollection.getKey(probabilityAdvertisingCategory);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(probabilityAdvertisingCategory));
        parcel.writeInt(probabilityAdvertisingCategory.probabilityShowing);
        // Written as 1 or 0, and read accepts only 1 as true.
        parcel.writeInt(probabilityAdvertisingCategory.nullable ? 1 : 0);
        List list = probabilityAdvertisingCategory.bannerList;
        // A null list becomes a count of -1 and ends the record; read turns any negative count
        // into null and a 0 count into an empty list.
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        // The count tells read how many Banner records to consume; a list of one banner writes 1
        // and then one record.
        parcel.writeInt(list.size());
        for (Banner banner : probabilityAdvertisingCategory.bannerList) {
            Banner$$Parcelable.write(banner, parcel, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProbabilityAdvertisingCategory getParcel() {
        return probabilityAdvertisingCategory$$0;
    }

    public static ProbabilityAdvertisingCategory read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProbabilityAdvertisingCategory) identityCollection.get(identity);
        }
        // Putting the bare object into a reserved slot before reading fields lets a banner that
        // points back to it get this same instance.
        int reservation = identityCollection.reserve();
        ProbabilityAdvertisingCategory probabilityAdvertisingCategory = new ProbabilityAdvertisingCategory();
        identityCollection.put(reservation, probabilityAdvertisingCategory);
        probabilityAdvertisingCategory.probabilityShowing = parcel.readInt();
        probabilityAdvertisingCategory.nullable = parcel.readInt() == 1;
        // Read always produces an ArrayList, whatever List type was written.
        ArrayList arrayList = new ArrayList();
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            for (int index = 0; index < readInt; index++) {
                arrayList.add(Banner$$Parcelable.read(parcel, identityCollection));
            }
        }
        probabilityAdvertisingCategory.bannerList = arrayList;
        // Recorded under the parcel identity once complete, so later back-references in this pass
        // return it.
        identityCollection.put(identity, probabilityAdvertisingCategory);
        return probabilityAdvertisingCategory;
    }

}
