package belrevia.core.utils.rest.models.setting;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * An entry of a settings menu: its title string resource, which also identifies it, and its icon.
 */
@Parcel
public class SettingCategoryModel {
    public int categoryId;
    public Integer iconRes;

    @ParcelConstructor
    public SettingCategoryModel(int categoryId, Integer iconRes) {
        this.categoryId = categoryId;
        this.iconRes = iconRes;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Integer getIconRes() {
        return iconRes;
    }
}
