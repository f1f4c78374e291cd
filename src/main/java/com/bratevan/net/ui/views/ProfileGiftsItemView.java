package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import org.androidannotations.annotations.EViewGroup;

/**
 * One gift in the profile's gift strip; a gift with a local icon (the "add gift" cell) shows that
 * icon instead of the remote one.
 */
@EViewGroup
public class ProfileGiftsItemView extends FrameLayout {

    AppCompatImageView giftImage;

    public ProfileGiftsItemView(Context context) {
        super(context);
    }

    public void bind(Gift gift) {
        if (gift.getLocalIcon() != 0) {
            giftImage.setImageResource(gift.getLocalIcon());
        } else if (gift.getGiftIcon() != null) {
            ImageViewExtKt.loadImage(giftImage, gift.getGiftIcon());
        }
    }
}
