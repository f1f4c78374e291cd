/*
 * Moves an ImageParams through an Android Parcel. createFromParcel and writeToParcel each start a
 * fresh IdentityCollection and hand off to the static read and write, which tag each instance with
 * an integer identity, so one object written twice comes back as one object.
 */
package com.bratevan.net.models.network.chat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps an ImageParams for Parcel transport; read() takes the fields in the order write() puts
 * them.
 */
public class ImageParams$$Parcelable
    implements Parcelable, ParcelWrapper<ImageParams>
{

    public static final Parcelable.Creator<ImageParams$$Parcelable> CREATOR = new Parcelable.Creator<ImageParams$$Parcelable>() {

        @Override
        public ImageParams$$Parcelable createFromParcel(Parcel parcel) {
            return new ImageParams$$Parcelable(ImageParams$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ImageParams$$Parcelable[] newArray(int size) {
            return new ImageParams$$Parcelable[size];
        }

    }
    ;
    /**
     * Set by the constructor, both when wrapping for writing and when built by createFromParcel;
     * getParcel returns it.
     */
    private ImageParams imageParams$$0;

    public ImageParams$$Parcelable(ImageParams imageParams) {
        imageParams$$0 = imageParams;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageParams$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Paired with writeInteger: the first int is a marker, -1 for null, and only when it is not
     * negative is the value read as a second int. So null takes one int in the parcel, and 7 takes
     * two: 1, then 7.
     */
    private static Integer readInteger(Parcel parcel) {
        return parcel.readInt() < 0 ? null : parcel.readInt();
    }

    private static void writeInteger(Integer value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value);
        }
    }

    /**
     * An identity already in the map gives back the earlier instance, or fails while it is still
     * reserved, since that object is still being built; -1 stands for null.
     */
    public static ImageParams read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        if (identity == -1) {
            return null;
        }
        // The new instance is registered before its fields are read, then stored under the
        // identity from the parcel, so later references to that identity resolve to it.
        int reservation = identityMap.reserve();
        ImageParams imageParams = new ImageParams();
        identityMap.put(reservation, imageParams);
        // Fields are read in exactly the order write puts them; changing one side without the
        // other misreads every later field.
        imageParams.receivingStatus = parcel.readString();
        imageParams.useCache = readInteger(parcel);
        imageParams.width = readInteger(parcel);
        imageParams.height = readInteger(parcel);
        imageParams.thumbWidth = readInteger(parcel);
        imageParams.thumbHeight = readInteger(parcel);
        identityMap.put(identity, imageParams);
        return imageParams;
    }

    public static void write(ImageParams imageParams, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A known instance gets only its identity written, null gets -1, and anything else gets a
        // new identity followed by its fields.
        int identity = identityMap.getKey(imageParams);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else if (imageParams == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(identityMap.put(imageParams));
            parcel.writeString(imageParams.receivingStatus);
            writeInteger(imageParams.useCache, parcel);
            writeInteger(imageParams.width, parcel);
            writeInteger(imageParams.height, parcel);
            writeInteger(imageParams.thumbWidth, parcel);
            writeInteger(imageParams.thumbHeight, parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ImageParams getParcel() {
        return imageParams$$0;
    }
}
