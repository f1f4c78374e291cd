/*
 * Profile panel with five rows: subscription, search position, coin balance, bold status and
 * invisible status. Each row has a background, a title and a button. bind sets all five rows at
 * once through the per-row setters. Each setter chooses the button state, builds an HTML title
 * from string resources with TextHelper.fromHtml, and colors the row's background active or plain.
 * The view fields and userCommand are assigned by MyProfileControlView_, so the setters may only
 * be called after it has inflated the layout.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.helpers.TextHelper;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class MyProfileControlView extends  ConstraintLayout {

    /**
     * Row backgrounds. Each setter colors its row with the active color when the feature is on or
     * in use.
     */
    View subscriptionBack;
    View searchPositionBack;
    View balanceBack;
    View memberBoldBack;
    View memberInvisibleBack;

    TextView abonementTitle;
    TextView searchPositionTitle;
    TextView balanceTitle;
    TextView memberBoldTitle;
    TextView memberInvisibleTitle;

    AppCompatButton buyAbonementButton;
    AppCompatButton searchPositionButton;
    AppCompatButton balanceButton;
    AppCompatButton memberBoldButton;
    AppCompatButton memberInvisibleButton;

    /**
     * Supplies the hours left and the end time for the bold and invisible statuses.
     */
    UserCommand userCommand;

    public MyProfileControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }



    /**
     * Uses the divider color as the background and adds view_margin_min of padding above and
     * below.
     */
    private void initLayout() {
        new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int marginDimension = getResources().getDimensionPixelSize(R.dimen.view_margin_min);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_divider));
        setPadding(0, marginDimension, 0, marginDimension);
    }

    /**
     * Argument order matters: memberBoldState goes to setMemberBold and memberVisibleState goes to
     * setMemberInvisible, and in both true means the status is active.
     */
    public void bind(boolean subscriptionState, int numberOfCoins, int seachPosition, String memberStatus, boolean memberBoldState, boolean memberVisibleState){
        setAbonement(subscriptionState);
        setCoins(numberOfCoins);
        setSearchPosition(seachPosition, memberStatus);
        setMemberBold(memberBoldState);
        setMemberInvisible(memberVisibleState);
    }

    public void setSearchPosition(int searchPosition, String positionName) {
        // A position of 0 hides the button. Only a position of exactly 1 gets the active
        // background, so a value such as 2 shows the button on the plain background.
        searchPositionButton.setVisibility(searchPosition == 0 ? View.GONE : View.VISIBLE);

        String title = getResources().getString(R.string.my_profile_search_position, positionName);

        searchPositionTitle
                .setText(TextHelper.fromHtml(title));

        searchPositionBack.setBackgroundColor(ContextCompat.getColor(getContext(),
                searchPosition == 1 ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setAbonement(boolean subscriptionState){

        // The buy button is hidden while a subscription is on.
        buyAbonementButton.setVisibility(subscriptionState
                ? View.GONE : View.VISIBLE);

        String title = getResources().getString(subscriptionState ?
                R.string.my_profile_abonement_is_on : R.string.my_profile_abonement_is_off);

        abonementTitle
                .setText(TextHelper.fromHtml(title));

        subscriptionBack.setBackgroundColor(ContextCompat.getColor(getContext(),
                subscriptionState ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setCoins(int numberOfCoins){
        // For 5 coins, the number is first wrapped in the bold HTML format. The raw count 5 then
        // selects the plural form, and the bold text is inserted into it.
        String number = getResources().getString(R.string.bold_html_integer, numberOfCoins);
        String coins = getResources().getQuantityString(R.plurals.coins, numberOfCoins, number);

        String title = getResources().getString(R.string.my_profile_wallet_status_title, coins);

        balanceTitle.setText(TextHelper.fromHtml(title));

        // Any positive balance gets the active background; zero or a negative balance gets the
        // plain one.
        balanceBack.setBackgroundColor(ContextCompat.getColor(getContext(),
                numberOfCoins > 0 ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setMemberBold(boolean memberBoldState){

        String title;

        memberBoldButton.setText(memberBoldState
                ? R.string.my_profile_control_view_button_extend_bold_member
                : R.string.my_profile_control_view_button_bold_member);

        if (memberBoldState){

            int numberOfHours = userCommand.getMemberBoldHoursLeft();

            // More than 24 hours left shows the end time from userCommand. For 24 hours or fewer
            // an hour count is shown instead; for example, 5 hours puts a bold 5 into the plural
            // hours phrase.
            if (numberOfHours > 24){
                title = getResources().getString(R.string.my_profile_member_is_bold_until, userCommand.getMemberBoldUntil());
            } else {

                String nubberStringH = getResources().getString(R.string.bold_html_integer, numberOfHours);

                String hours = getResources().getQuantityString(R.plurals.hours, numberOfHours, nubberStringH);

                title = getResources().getString(R.string.my_profile_member_is_bold_hours_status_title, hours);

            }

        } else {
            title = getResources().getString(R.string.my_profile_member_is_bold_off);
        }

        // Active and inactive rows use different text sizes, read as pixel values from dimension
        // resources.
        memberBoldTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(
                memberBoldState ? R.dimen.text_size_middle : R.dimen.text_size_middle_alt));

        memberBoldTitle.setText(TextHelper.fromHtml(title));

        memberBoldBack.setBackgroundColor(ContextCompat.getColor(getContext(),
                memberBoldState ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setMemberInvisible(boolean memberInvisibleState){

        String title;

        memberInvisibleButton.setText(memberInvisibleState
                ? R.string.my_profile_control_view_button_extend_bold_member
                : R.string.my_profile_control_view_button_invisible_member);

        if (memberInvisibleState){

            int numberOfHours = userCommand.getMemberInvisibleHoursLeft();

            // Uses the same 24-hour split as the bold row: 30 hours shows the end time, while 24
            // hours shows the hour count.
            if (numberOfHours > 24){
                title = getResources().getString(R.string.my_profile_member_is_invisible_until, userCommand.getMemberInvisibleUntil());
            } else {

                String nubberStringH = getResources().getString(R.string.bold_html_integer, numberOfHours);

                String hours = getResources().getQuantityString(R.plurals.hours, numberOfHours, nubberStringH);

                title = getResources().getString(R.string.my_profile_member_is_invisible_hours_status_title, hours);

            }

        } else {
            title = getResources().getString(R.string.my_profile_member_is_invisible_off);
        }

        memberInvisibleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(
                memberInvisibleState ? R.dimen.text_size_middle : R.dimen.text_size_middle_alt));

        memberInvisibleTitle.setText(TextHelper.fromHtml(title));

        memberInvisibleBack.setBackgroundColor(ContextCompat.getColor(getContext(),
                memberInvisibleState ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }






}
