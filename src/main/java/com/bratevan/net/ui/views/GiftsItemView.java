/*
 * Shows one gift row: the gift's user with avatar, name and age, location and last-visit text,
 * plus the gift image, with a highlighted background and label for bold members. The constructor
 * only sets size and padding. The child fields are assigned once the subclass inflates the layout,
 * so bindGift must run after that. Each bindGift call resets the name icon, location visibility,
 * last-visit text, avatar state, gift image, background and label, so one view can be rebound to
 * another gift.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.BrateVanApplication;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.core.utils.presentation.common.AvatarSwitcherView;
import belrevia.core.utils.presentation.common.ImageViewExtKt;
import belrevia.core.utils.rest.models.contacts.ContactStatusModel;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class GiftsItemView extends ConstraintLayout {

    AppCompatImageView giftImage;

    AvatarSwitcherView avatarView;

    TextView nameText;

    TextView locationText;

    TextView lastVisitText;

    TextView memberIsBoldText;

    public GiftsItemView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        // getDimensionPixelOffset truncates to whole pixels, whereas the row height below uses
        // getDimensionPixelSize, which rounds.
        final int margin = getResources().getDimensionPixelOffset(R.dimen.view_margin_small);

        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.contacts_item_height)));

        setPadding(margin, 0, margin,0);
    }

    public void bindGift(Gift gift){

        User user = gift.getUser();

        // The verified badge goes at the end of the name; 0 removes any badge left from an earlier
        // binding.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, user.isProfileVerified()?R.mipmap.ic_verified:0, 0);
        if (user.isSupport()) {
            nameText.setText(user.getName());
            locationText.setVisibility(GONE);
        } else {
            // Name and age fill the two format arguments of join_two_string_comma; support users
            // skip this and show the bare name with no location.
            nameText.setText(getContext().getString(R.string.join_two_string_comma,
                    user.getName(),
                    String.valueOf(user.getAge())));
            locationText.setVisibility(VISIBLE);
            locationText.setText(user.getLocation().getRegionName());
            locationText.setTextAppearance(getContext(), R.style.GiftItemLocationTextAppearance);
            locationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // An online value of exactly 1 blanks the last-visit text; any other value shows
        // getOnlineAgo.
        lastVisitText.setText(user.getOnline()==1 ? "" : user.getOnlineAgo());

        avatarView.setAsvFavorite(user.getUserOwnerContact().equals(ContactStatusModel.TypeStatusContact.FAVORITE.toString()));
        avatarView.setAsvOnline(user.getOnline()==1);
        avatarView.showUser(user);

        // A local icon id of 0 means there is no local icon, so the remote gift icon is loaded
        // instead.
        if(gift.getLocalIcon()==0){
            ImageViewExtKt.loadImage(giftImage, gift.getGiftIcon());
        }else{
            giftImage.setImageResource(gift.getLocalIcon());
        }

        if (user.isBold()) {
            this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.member_is_bold_background_item));
            if(!BrateVanApplication.getInstance().isBoldLabelHidden()){

                SpannableString content = new SpannableString(getContext().getString(R.string.common_titles_member_is_bold));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                memberIsBoldText.setText(content);
                memberIsBoldText.setVisibility(VISIBLE);
            }else {
                memberIsBoldText.setVisibility(GONE);
            }
        } else {
            this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));
            memberIsBoldText.setVisibility(GONE);
        }
    }
}
