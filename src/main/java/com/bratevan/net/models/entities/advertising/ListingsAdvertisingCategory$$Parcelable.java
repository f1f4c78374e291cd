/*
 * Parcels a ListingsAdvertisingCategory: start position, line frequency, the nullable flag and the
 * banner list, each banner going through the Banner wrapper with the shared IdentityCollection.
 * The Advertising wrapper uses the static write and read for likedMeList, contactList, searchList
 * and guestList. CREATOR and writeToParcel open a fresh collection for a standalone pass. An
 * instance met again within one pass is written only as its key and read back as the same object.
 */
package com.bratevan.net.models.entities.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListingsAdvertisingCategory$$Parcelable implements Parcelable, ParcelWrapper<ListingsAdvertisingCategory> {

    public static final Parcelable.Creator<ListingsAdvertisingCategory$$Parcelable> CREATOR = new Parcelable.Creator<ListingsAdvertisingCategory$$Parcelable>() {

        @Override
        public ListingsAdvertisingCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new ListingsAdvertisingCategory$$Parcelable(ListingsAdvertisingCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ListingsAdvertisingCategory$$Parcelable[] newArray(int size) {
            return new ListingsAdvertisingCategory$$Parcelable[size];
        }
    };

    private ListingsAdvertisingCategory listingsAdvertisingCategory$$0;

    public ListingsAdvertisingCategory$$Parcelable(ListingsAdvertisingCategory listingsAdvertisingCategory) {
        this.listingsAdvertisingCategory$$0 = listingsAdvertisingCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(listingsAdvertisingCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ListingsAdvertisingCategory listingsAdvertisingCategory, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Any key other than -1 marks an instance already written in this pass; emitting just that
        // key keeps shared references shared after reading.
        int key = identityCollection.getKey(listingsAdvertisingCategory);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(listingsAdvertisingCategory));
        parcel.writeInt(listingsAdvertisingCategory.startPositionShowing);
        // The two ints must be read back in this order, start position before line frequency, or
        // their values swap.
        parcel.writeInt(listingsAdvertisingCategory.lineFrequencyShowing);
        // The flag is stored as 1 or 0, and only 1 reads back as true.
        parcel.writeInt(listingsAdvertisingCategory.nullable ? 1 : 0);
        List list = listingsAdvertisingCategory.bannerList;
        // A count of -1 stands for a null list and ends the record early; read maps any negative
        // count to null, while 0 yields an empty list.
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        // The count precedes the banners so read knows how many Banner records follow; three
        // banners write 3 and then three records.
        parcel.writeInt(list.size());
        for (Banner banner : listingsAdvertisingCategory.bannerList) {
            Banner$$Parcelable.write(banner, parcel, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ListingsAdvertisingCategory getParcel() {
        return listingsAdvertisingCategory$$0;
    }

    public static ListingsAdvertisingCategory read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListingsAdvertisingCategory) identityCollection.get(identity);
        }
        // The new object is put into a reserved slot before any field is read, letting a nested
        // banner that refers back to it receive this same instance.
        int reservation = identityCollection.reserve();
        ListingsAdvertisingCategory listingsAdvertisingCategory = new ListingsAdvertisingCategory();
        identityCollection.put(reservation, listingsAdvertisingCategory);
        listingsAdvertisingCategory.startPositionShowing = parcel.readInt();
        listingsAdvertisingCategory.lineFrequencyShowing = parcel.readInt();
        listingsAdvertisingCategory.nullable = parcel.readInt() == 1;
        // The result is always an ArrayList regardless of the List type that was written.
        ArrayList arrayList = new ArrayList();
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            for (int index = 0; index < readInt; index++) {
                arrayList.add(Banner$$Parcelable.read(parcel, identityCollection));
            }
        }
        listingsAdvertisingCategory.bannerList = arrayList;
        // Also stored under the identity from the parcel so later references in this pass resolve
        // to it.
        identityCollection.put(identity, listingsAdvertisingCategory);
        return listingsAdvertisingCategory;
    }

}
