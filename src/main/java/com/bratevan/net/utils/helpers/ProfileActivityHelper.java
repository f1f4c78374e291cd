package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bratevan.net.ui.fragments.main.MyProfileFragment;
import com.bratevan.net.utils.command.UserCommand;

import org.androidannotations.annotations.EBean;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import belrevia.core.utils.ConstantManager;
import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.PropertyList;

/**
 * What the my-profile screen shows besides its blocks: the member's zodiac sign, and the way to the
 * search criteria block. The screen attaches itself before asking.
 */
@EBean
public class ProfileActivityHelper {

    private static final String ZODIAC_SIGN_KEY = "zodiac_sign";

    Context context;

    UserCommand userCommand;

    private WeakReference<Fragment> fragment = new WeakReference<>(null);

    private boolean ownProfile;

    /**
     * The map a profile parameter is saved with.
     */
    public static Map<String, String> toParamsMap(ExtParam params) {
        return params.valuesToMap();
    }

    public void attach(Fragment fragment, boolean ownProfile) {
        this.fragment = new WeakReference<>(fragment);
        this.ownProfile = ownProfile;
    }

    /**
     * The sign chosen in the member's zodiac parameter, with its icon; null when there is none.
     */
    public ZodiacSignModel zodiacSignModel() {
        ExtParam zodiac = userCommand.getExtParamByKey(ZODIAC_SIGN_KEY);
        List<PropertyList> values = zodiac.getPropertyList();
        if (values == null) {
            return null;
        }
        for (PropertyList value : values) {
            if (value.isSelected() && value.getValue() != null) {
                Object icon = ConstantManager.zodiacIcons.get(value.getValue());
                String title = value.getTitle() != null ? value.getTitle() : value.getValue();
                return new ZodiacSignModel(title, icon instanceof Integer ? (Integer) icon : 0);
            }
        }
        return null;
    }

    /**
     * Scrolls the attached my-profile screen to its search criteria block.
     */
    public void openSearchCriteria() {
        Fragment attached = fragment.get();
        if (!ownProfile || !(attached instanceof MyProfileFragment)) {
            return;
        }
        View block = ((MyProfileFragment) attached).searchCriteriaLayout;
        block.post(() -> block.requestRectangleOnScreen(new Rect(0, 0, block.getWidth(), block.getHeight()), false));
    }

    public static class ZodiacSignModel {

        private final String text;
        private final int iconResId;

        public ZodiacSignModel(String text, int iconResId) {
            this.text = text;
            this.iconResId = iconResId;
        }

        public String getText() {
            return text;
        }

        public int getIconResId() {
            return iconResId;
        }
    }
}
