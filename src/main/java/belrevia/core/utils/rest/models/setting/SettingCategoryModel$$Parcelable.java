/*
 * Parcels a SettingCategoryModel as an identity, its int categoryId and a nullable iconRes, and
 * rebuilds it on the way back through its two-argument constructor rather than by setting fields.
 * Repeat occurrences within one parcel are written as the identity only and resolve to the first
 * instance on read, using the same IdentityCollection scheme as the other wrappers.
 */
package belrevia.core.utils.rest.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingCategoryModel$$Parcelable implements Parcelable, ParcelWrapper<SettingCategoryModel> {

    private SettingCategoryModel settingCategoryModel;

    public SettingCategoryModel$$Parcelable(SettingCategoryModel model) {
        settingCategoryModel = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(settingCategoryModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Record layout: identity, categoryId, then -1 for a null iconRes, or 1 followed by the icon
     * value.
     */
    public static void write(SettingCategoryModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            // Already written: only store a reference to the earlier instance
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeInt(model.categoryId);
            // The -1 marker lets a null Integer survive the trip; a non-null iconRes costs two
            // ints, the marker 1 and the value.
            if (model.iconRes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.iconRes);
            }
        }
    }


    @Override
    public SettingCategoryModel getParcel() {
        return settingCategoryModel;
    }

    public static final Creator<SettingCategoryModel$$Parcelable> CREATOR = new Creator<SettingCategoryModel$$Parcelable>() {
        @Override
        public SettingCategoryModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingCategoryModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SettingCategoryModel$$Parcelable[] newArray(int size) {
            return new SettingCategoryModel$$Parcelable[size];
        }
    };

    /**
     * Reads must follow the writer's order: identity, categoryId, iconRes marker, and the icon
     * value only when the marker is not negative.
     */
    public static SettingCategoryModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (SettingCategoryModel) identityMap.get(identity);
        }
        // The key stays only reserved while the constructor arguments are read; an earlier read of
        // this identity that is still in progress makes isReserved fail with a
        // ParcelerRuntimeException rather than return a half-built object.
        int key = identityMap.reserve();
        int categoryId = parcel.readInt();
        // A -1 marker yields null without consuming another int; a marker of 1 makes the second
        // readInt return the stored icon value.
        Integer iconRes = parcel.readInt() < 0 ? null : parcel.readInt();
        SettingCategoryModel model = new SettingCategoryModel(
                categoryId, iconRes           );
        // Unlike the other wrappers, both put calls come only after every field of this object has
        // been read.
        identityMap.put(key, model);
        identityMap.put(identity, model);
        return model;
    }
}
