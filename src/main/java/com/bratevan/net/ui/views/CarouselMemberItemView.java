/*
 * Binds a member to a vertical card: the main photo's thumbnail above a text joining the name and
 * age. The two child views are found and set by the subclass after its layout inflates, so bind
 * works only after that.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * One card of the members carousel: the member's main photo with name and age under it.
 */
@EViewGroup
public class CarouselMemberItemView extends LinearLayout {

    /**
     * Filled by the subclass's onViewChanged from the photo_image id; null until then.
     */
    AppCompatImageView photoImage;

    TextView nameText;

    public CarouselMemberItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(User user) {
        // A member without a main photo gets its image cleared, so a card bound again does not
        // keep the earlier member's photo.
        if (user.getMainPhoto() != null) {
            ImageViewExtKt.loadImage(photoImage, user.getMainPhoto().getThumbUrl());
        } else {
            photoImage.setImageDrawable(null);
        }
        // Name and age are passed to one format resource instead of being joined in code.
        nameText.setText(getResources().getString(R.string.join_string_integer_comma, user.getName(), user.getAge()));
    }
}
