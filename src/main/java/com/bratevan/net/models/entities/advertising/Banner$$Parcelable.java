/*
 * Moves a Banner through an Android Parcel. write() first puts an identity int: -1 for null, an id
 * already recorded in the IdentityCollection for a repeated instance, or a fresh id followed by
 * the ten fields. read() mirrors this by returning null, the earlier instance, or a new Banner
 * filled in the same order. CREATOR and writeToParcel each start a new IdentityCollection, so
 * sharing between instances is preserved only within one top-level write or read.
 */
package com.bratevan.net.models.entities.advertising;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Banner for Parcel transport; read() takes the fields in the order write() puts
 * them.
 */
public class Banner$$Parcelable
    implements Parcelable, ParcelWrapper<Banner>
{

    /**
     * Android uses this to rebuild the wrapper when unparcelling; the banner inside may be null.
     */
    public static final Parcelable.Creator<Banner$$Parcelable> CREATOR = new Parcelable.Creator<Banner$$Parcelable>() {

        @Override
        public Banner$$Parcelable createFromParcel(Parcel parcel) {
            return new Banner$$Parcelable(Banner$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Banner$$Parcelable[] newArray(int size) {
            return new Banner$$Parcelable[size];
        }

    }
    ;
    private Banner banner$$0;

    public Banner$$Parcelable(Banner banner) {
        banner$$0 = banner;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(banner$$0, parcel, flags, new IdentityCollection());
    }

    public static Banner read(Parcel parcel, IdentityCollection identityMap) {
        // The writer puts this int first: -1 for null, or the key it gave the instance.
        int identity = parcel.readInt();
        // A key already in the map means the same Banner was written earlier in this stream, so
        // the same object is returned instead of a copy.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        if (identity == -1) {
            return null;
        }
        // The slot is reserved before the fields are read, so a reference back to it during the
        // reads is caught as a loop above.
        int reservation = identityMap.reserve();
        Banner banner = new Banner();
        identityMap.put(reservation, banner);
        // These reads must match the write order below one for one. A field added in only one
        // method shifts every later read, and strings would then be read from int positions.
        banner.bannerId = parcel.readInt();
        banner.bannerType = parcel.readString();
        banner.bannerFilename = parcel.readString();
        banner.url = parcel.readString();
        banner.title = parcel.readString();
        banner.description = parcel.readString();
        banner.btnText = parcel.readString();
        banner.type = parcel.readString();
        banner.provider = parcel.readString();
        banner.probability = parcel.readInt();
        // Registers the banner under the writer's key, so later references with that key resolve
        // to this object.
        identityMap.put(identity, banner);
        return banner;
    }

    public static void write(Banner banner, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this instance was already written, so only its key goes
        // out.
        int identity = identityMap.getKey(banner);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else if (banner == null) {
            parcel.writeInt(-1);
        } else {
            // put() assigns and returns the new key, which precedes the fields so that read() can
            // register them under it.
            parcel.writeInt(identityMap.put(banner));
            parcel.writeInt(banner.bannerId);
            parcel.writeString(banner.bannerType);
            parcel.writeString(banner.bannerFilename);
            parcel.writeString(banner.url);
            parcel.writeString(banner.title);
            parcel.writeString(banner.description);
            parcel.writeString(banner.btnText);
            parcel.writeString(banner.type);
            parcel.writeString(banner.provider);
            parcel.writeInt(banner.probability);
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public Banner getParcel() {
        return banner$$0;
    }
}
