/*
 * Gson and Parceler model of one settings block; the app can also build blocks with the
 * three-argument constructor.
 */
package belrevia.core.utils.rest.models.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.List;

/**
 * A block of settings: its id (one of the settings screens), its title and its rows.
 */
@Parcel
public class Setting {
    @Expose
    @SerializedName("block_id")
    public String blockId;

    @Expose
    @SerializedName("block_title")
    public String blockTitle;

    @Expose
    @SerializedName("block_settings")
    public List<BlockSetting> blockSettings;

    public Setting() {
    }

    /**
     * Keeps the given list itself, not a copy, so later edits to it show in this block.
     */
    public Setting(String blockId, String blockTitle, List<BlockSetting> blockSettings) {
        this.blockId = blockId;
        this.blockTitle = blockTitle;
        this.blockSettings = blockSettings;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    /**
     * Returns that same list; a block parsed without block_settings gives null.
     */
    public List<BlockSetting> getBlockSettings() {
        return blockSettings;
    }
}
