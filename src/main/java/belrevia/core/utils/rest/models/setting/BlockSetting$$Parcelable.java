/*
 * Writes a BlockSetting into an Android Parcel and reads it back, with an IdentityCollection
 * making sure each instance is written once and referred to by identity after that. The static
 * write and read are shared with Setting$$Parcelable, which calls them for every entry of its
 * block list using its own identity map. The record layout is fixed: identity, valueResId, name,
 * processing flag, checked, title, type, value, titleResId, then a null marker and value for
 * order, and read must mirror it exactly.
 */
package belrevia.core.utils.rest.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BlockSetting$$Parcelable implements Parcelable, ParcelWrapper<BlockSetting> {

    private BlockSetting blockSetting;

    public BlockSetting$$Parcelable(BlockSetting setting) {
        blockSetting = setting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(blockSetting, parcel, flags, new IdentityCollection());
    }

    public static void write(BlockSetting setting, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(setting);
        // Repeated instances cost one int: a second reference to the same setting writes only the
        // identity recorded the first time.
        if (identity != -1) {
            // Already written: only store a reference to the earlier instance
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(setting));
            parcel.writeInt(setting.valueResId);
            parcel.writeString(setting.name);
            // The boolean goes out as 1 or 0; read turns only an exact 1 back into true.
            parcel.writeInt(setting.processing ? 1 : 0);
            parcel.writeInt(setting.checked);
            parcel.writeString(setting.title);
            parcel.writeString(setting.type);
            parcel.writeString(setting.value);
            parcel.writeInt(setting.titleResId);
            // order is a nullable Integer, so a marker comes first: null writes -1 alone, while
            // order 7 writes 1 and then 7.
            if (setting.order == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(setting.order);
            }
        }
    }


    @Override
    public BlockSetting getParcel() {
        return blockSetting;
    }

    public static final Creator<BlockSetting$$Parcelable> CREATOR = new Creator<BlockSetting$$Parcelable>() {
        @Override
        public BlockSetting$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity map; nested reads from
            // Setting$$Parcelable pass theirs in instead.
            return new BlockSetting$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BlockSetting$$Parcelable[] newArray(int size) {
            return new BlockSetting$$Parcelable[size];
        }
    };

    public static BlockSetting read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means a back-reference: the instance built earlier is returned and no
        // field values follow in the parcel.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BlockSetting) identityMap.get(identity);
        }
        // The object is reserved and registered before its fields are read, matching how the
        // writer assigned the identity before writing fields.
        int key = identityMap.reserve();
        BlockSetting setting = new BlockSetting();
        identityMap.put(key, setting);
        setting.valueResId = parcel.readInt();
        setting.name = parcel.readString();
        setting.processing = parcel.readInt() == 1;
        setting.checked = parcel.readInt();
        setting.title = parcel.readString();
        setting.type = parcel.readString();
        setting.value = parcel.readString();
        setting.titleResId = parcel.readInt();
        // Mirrors the writer's marker: with -1 the first readInt is negative and no second int is
        // read, so order becomes null; with 1 the second readInt returns the stored value, for
        // example 7.
        setting.order = parcel.readInt() < 0 ? null : parcel.readInt();
        identityMap.put(identity, setting);
        return setting;
    }
}
