/*
 * Parcels a Setting whose block list is written inline by delegating each entry to
 * BlockSetting$$Parcelable, with one IdentityCollection shared across the whole tree. Sharing the
 * map means a BlockSetting that appears twice, in one list or across lists in the same parcel, is
 * written in full once and then as its identity only, and on read both positions get the same
 * object. The layout is identity, blockId, list size or -1, each block record, blockTitle, and
 * read follows that order.
 */
package belrevia.core.utils.rest.models.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Setting$$Parcelable implements Parcelable, ParcelWrapper<Setting> {

    private Setting setting;

    public Setting$$Parcelable(Setting wrapped) {
        setting = wrapped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(setting, parcel, flags, new IdentityCollection());
    }

    /**
     * identityMap must be the same collection for the Setting and its nested BlockSettings,
     * because identities written here are resolved against it on read.
     */
    public static void write(Setting setting, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(setting);
        if (identity != -1) {
            // Already written: only store a reference to the earlier instance
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(setting));
            parcel.writeString(setting.blockId);
            // -1 stands for a null list, so null and empty stay distinct: null writes -1 and reads
            // back null, while an empty list writes 0 and reads back an empty ArrayList.
            if (setting.blockSettings == null) {
                parcel.writeInt(-1);
            } else {
                // With two blocks the stream reads: size 2, then two BlockSetting records (each
                // either full or just an identity), then blockTitle.
                parcel.writeInt(setting.blockSettings.size());
                for (BlockSetting blockSetting : setting.blockSettings) {
                    // Passes the same identityMap down so block identities share one numbering
                    // with this Setting.
                    BlockSetting$$Parcelable.write(blockSetting, parcel, flags, identityMap);
                }
            }
            parcel.writeString(setting.blockTitle);
        }
    }


    @Override
    public Setting getParcel() {
        return setting;
    }

    public static final Creator<Setting$$Parcelable> CREATOR = new Creator<Setting$$Parcelable>() {
        @Override
        public Setting$$Parcelable createFromParcel(Parcel parcel) {
            return new Setting$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Setting$$Parcelable[] newArray(int size) {
            return new Setting$$Parcelable[size];
        }
    };

    /**
     * Reading consumes the stream in the writer's order; any reordering would hand strings to int
     * reads and the reverse.
     */
    public static Setting read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Setting) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        Setting setting = new Setting();
        // Registered before the list is read, so the nested BlockSetting reads can assign their
        // own identities without disturbing this one.
        identityMap.put(key, setting);
        setting.blockId = parcel.readString();
        int size = parcel.readInt();
        ArrayList<BlockSetting> list;
        if (size < 0) {
            list = null;
        } else {
            // The list is pre-sized to the count read, and each element is rebuilt with the shared
            // identityMap, so repeated blocks come back as one shared instance.
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(BlockSetting$$Parcelable.read(parcel, identityMap));
            }
        }
        setting.blockSettings = list;
        setting.blockTitle = parcel.readString();
        identityMap.put(identity, setting);
        return setting;
    }
}
