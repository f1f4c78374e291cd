/*
 * Flattens an Advertising object into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance seen twice is written once and read back as the same object.
 * write and read walk the same nine fields in the same order, handing each category field to the
 * matching category wrapper along with the shared collection. CREATOR and writeToParcel start each
 * pass with a fresh collection, and getParcel returns the wrapped object.
 */
package com.bratevan.net.models.entities.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Advertising$$Parcelable implements Parcelable, ParcelWrapper<Advertising> {

    public static final Parcelable.Creator<Advertising$$Parcelable> CREATOR = new Parcelable.Creator<Advertising$$Parcelable>() {

        @Override
        public Advertising$$Parcelable createFromParcel(Parcel parcel) {
            return new Advertising$$Parcelable(Advertising$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Advertising$$Parcelable[] newArray(int size) {
            return new Advertising$$Parcelable[size];
        }
    };

    private Advertising advertising$$0;

    public Advertising$$Parcelable(Advertising advertising) {
        this.advertising$$0 = advertising;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(advertising$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Advertising advertising, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this exact instance was already written in this pass, so only
        // its key goes out and read returns the earlier object.
        int key = identityCollection.getKey(advertising);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // On first sight the new key is written ahead of the fields, and read uses it to recognise
        // later back-references.
        parcel.writeInt(identityCollection.put(advertising));
        // Field order here is the wire format. read must consume likedMeList, contactList,
        // refreshInterval, likeOrNot, searchList, profileBottom, transitionFromSearch, profileTop
        // and guestList in exactly this sequence, or every later value is misread.
        ListingsAdvertisingCategory$$Parcelable.write(advertising.likedMeList, parcel, flags, identityCollection);
        ListingsAdvertisingCategory$$Parcelable.write(advertising.contactList, parcel, flags, identityCollection);
        parcel.writeInt(advertising.refreshInterval);
        EachDefinedAdvertisingCategory$$Parcelable.write(advertising.likeOrNot, parcel, flags, identityCollection);
        ListingsAdvertisingCategory$$Parcelable.write(advertising.searchList, parcel, flags, identityCollection);
        ProbabilityAdvertisingCategory$$Parcelable.write(advertising.profileBottom, parcel, flags, identityCollection);
        EachDefinedAdvertisingCategory$$Parcelable.write(advertising.transitionFromSearch, parcel, flags, identityCollection);
        ProbabilityAdvertisingCategory$$Parcelable.write(advertising.profileTop, parcel, flags, identityCollection);
        ListingsAdvertisingCategory$$Parcelable.write(advertising.guestList, parcel, flags, identityCollection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Advertising getParcel() {
        return advertising$$0;
    }

    public static Advertising read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity either returns the shared instance or, if its slot is only reserved and
        // not yet filled, throws because the object cannot be completed.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Advertising) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Advertising advertising = new Advertising();
        // Registering the empty object before its fields are read lets nested reads that point
        // back to it receive this same instance.
        identityCollection.put(reservation, advertising);
        advertising.likedMeList = ListingsAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.contactList = ListingsAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.refreshInterval = parcel.readInt();
        advertising.likeOrNot = EachDefinedAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.searchList = ListingsAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.profileBottom = ProbabilityAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.transitionFromSearch = EachDefinedAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.profileTop = ProbabilityAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        advertising.guestList = ListingsAdvertisingCategory$$Parcelable.read(parcel, identityCollection);
        // The finished object is also stored under the identity read from the parcel, so later
        // references with that identity resolve to it.
        identityCollection.put(identity, advertising);
        return advertising;
    }

}
