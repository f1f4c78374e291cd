/*
 * A two-page dialog for sending a gift to one member. Page 0 lists gifts and page 1 confirms the
 * chosen gift. The recipient comes either as a ready Data object or as a User turned into Data in
 * onCreate. Once the views are bound, the header, the pager and the gift list are set up in that
 * order, and presenter.loadGifts answers through showGifts. Sending hides the window, and the
 * presenter's result then either dismisses the dialog with an event post or shows an error whose
 * confirmation also dismisses it.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.mvp.events.SendGiftEvent;
import com.bratevan.net.mvp.presenters.SendGiftPresenter;
import com.bratevan.net.mvp.views.SendGiftView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.DisabledViewPager;
import com.bratevan.net.ui.views.sendgiftdialog.ChooseGiftView;
import com.bratevan.net.ui.views.sendgiftdialog.ChooseGiftView_;
import com.bratevan.net.ui.views.sendgiftdialog.SendGiftConfirmView;
import com.bratevan.net.ui.views.sendgiftdialog.SendGiftConfirmView_;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.Photo;
import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.adapters.ViewPagerAdapter;
import belrevia.core.utils.presentation.common.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem;
import belrevia.core.utils.rest.models.my_profile.SendGiftModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import date123.me.dating.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.androidannotations.annotations.EFragment;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SendGiftDialogFragment extends MvpAppCompatDialogFragment implements SendGiftView {

    /**
     * This field and the two interactor and data-source fields below stay null until
     * createPresenter runs the component's inject on this fragment.
     */
    SchedulersProvider schedulersProvider;

    SendGiftPresenter presenter;

    HeaderDialogView headerDialogView;

    DisabledViewPager viewPager;

    User user;

    Data data;

    SendingGiftInteractor sendingGiftInteractor;

    GlobalNewsDataSource globalNewsDataSource;

    /**
     * Both page views are built in setupViewPager, so setupChooseGiftView and showGifts rely on it
     * having run first.
     */
    private ChooseGiftView chooseGiftView;
    private SendGiftConfirmView confirmView;

    // Recipient of the gift and an optional preselected gift id
    public static class Data implements Serializable {
        int memberId;
        String name;
        Boolean male;
        List photoUrls;
        /**
         * Left null by the four-argument constructor, which means no gift is preselected and the
         * dialog opens on the gift list.
         */
        Integer giftId;

        public Data(int memberId, String name, Boolean male, List photoUrls, Integer giftId) {
            this.memberId = memberId;
            this.name = name;
            this.male = male;
            this.photoUrls = photoUrls;
            this.giftId = giftId;
        }

        public Data(int memberId, String name, Boolean male, List photoUrls) {
            this.memberId = memberId;
            this.name = name;
            this.male = male;
            this.photoUrls = photoUrls;
        }
    }

    /**
     * Rewinds to the list page with the list title and no back button, so the dialog reopens on
     * the gift list rather than a half-finished confirmation.
     */
    @Override
    public void onPause() {
        viewPager.setCurrentItem(0, false);
        headerDialogView.setVisibleBackButton(false);
        headerDialogView.setTitle(R.string.choose_gift_title);
        super.onPause();
        presenter.onScreenHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onScreenShown();
        // Sizes the window to full screen width and 90% of screen height; on a 1920 px tall screen
        // that is (int)(0.9 × 1920) = 1728 px.
        this.getDialog().getWindow().setLayout(ViewHelper.getScreenWidth(this.getContext()), (int) (0.9F * (float) ViewHelper.getScreenHeight(this.getContext())));
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showGifts(List<GiftSend> giftSends) {
        // A preselected gift opens the confirm page directly
        if (data.giftId != null) {
            for (int i = 0; i < giftSends.size(); i++) {
                if (Objects.equals(giftSends.get(i).getId(), data.giftId)) {
                    headerDialogView.setTitle(R.string.send_gift_title);
                    confirmView.setGiftSend(giftSends.get(i));
                    headerDialogView.setVisibleBackButton(true);
                    viewPager.setCurrentItem(1, false);
                }

            }
        }
        // The list is filled in every case, so Back from a preselected confirmation still has
        // gifts to choose from.
        chooseGiftView.setItems(giftSends);
    }

    @Override
    public void showError(String message) {
        // Pressing the positive button closes the whole dialog, while the negative button only
        // closes the message.
        DialogHelper.createMessageDialog(getContext(), null, message, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void onPositive(DialogInterface dialog) {
                dismiss();
            }

            @Override
            public void onNegative(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void onGiftSent(SendGiftModel sendGiftModel) {
        Toast.makeText(getContext(), R.string.success_send_gift, Toast.LENGTH_SHORT).show();
        // Broadcasts the recipient id and the gift returned by the server before the dialog goes
        // away, so subscribers elsewhere can update without reloading.
        EventBus.getDefault().post(new SendGiftEvent(data.memberId, sendGiftModel.getGift()));
        dismiss();
    }

    @Override
    public void hideProgress() {
        chooseGiftView.setProgressBarVisibility(false);
    }

    @Override
    public void showProgress() {
        chooseGiftView.setProgressBarVisibility(true);
    }

    @Override
    public void updateConfirmState() {
        confirmView.updateState();
    }

    /**
     * Called by the presenter binder. Injection must come first because the three constructor
     * arguments are null until inject fills them.
     */
    SendGiftPresenter createPresenter() {
        BrateVanApplication.getInstance().getSendingGiftComponent().inject(this);
        return new SendGiftPresenter(sendingGiftInteractor, globalNewsDataSource, schedulersProvider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs when no Data argument was passed. For example, a bold user with 3 photos
        // yields 3 thumbnail URLs, while a non-bold user without a main photo yields an empty
        // list. If both user and data are null, data stays null.
        if (data == null && user != null) {
            List list = new ArrayList();
            if (user.isBold() && user.getPhotos() != null) {
                for (Photo photo : user.getPhotos()) {
                    list.add(photo.getThumbUrl());
                }
            } else if (user.getMainPhoto() != null) {
                list.add(user.getMainPhoto().getThumbUrl());
            }
            data = new Data(user.getMemberId(), user.getName(), user.isMale(), list);
        }
    }

    void setupHeader() {
        // A preselected gift gets the send title up front, because showGifts may jump straight to
        // the confirm page.
        if (data.giftId == null) {
            headerDialogView.setTitle(R.string.choose_gift_title);
        } else {
            headerDialogView.setTitle(R.string.send_gift_title);
        }
        headerDialogView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onBackClick() {
                // Back only exists on the confirm page, so it returns to page 0 and restores the
                // list title.
                headerDialogView.setVisibleBackButton(false);
                viewPager.setCurrentItem(0, true);
                headerDialogView.setTitle(R.string.choose_gift_title);
            }

            @Override
            public void onCloseClick() {
                SendGiftDialogFragment.this.dismiss();
            }
        });
    }

    void setupViewPager() {
        // Views are added in the order list then confirm, which fixes the indices 0 and 1 used by
        // every setCurrentItem call in this class.
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        confirmView = SendGiftConfirmView_.build(getContext());
        chooseGiftView = ChooseGiftView_.build(getContext());
        adapter.addView(chooseGiftView);
        adapter.addView(confirmView);
        viewPager.setAdapter(adapter);
        confirmView.bind(new SendGiftConfirmView.Data(data.name, data.male, data.photoUrls), new SendGiftConfirmView.OnSendGift() {
            @Override
            public void onSend(int giftId, int value) {
                presenter.sendGift(data.memberId, giftId, value);
                // Hides the window instead of dismissing it, so the fragment stays alive to
                // receive onGiftSent or showError, which do the dismissing.
                getDialog().hide();
            }

            @Override
            public void onBuyCoins() {
                // The state-loss-tolerant dismiss is used because the router switches screens
                // right after.
                dismissAllowingStateLoss();
                BrateVanApplication.getInstance().getComponentHolder().getComponent()
                        .getRouter()
                        .navigateTo(Screens.INSTANCE.buyCoinsScreen(PrivilegeCarouselItem.CoinsGifts));
            }
        });
    }

    void setupChooseGiftView() {
        chooseGiftView.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View anchorView) {
                headerDialogView.setTitle(R.string.send_gift_title);
                // The tapped gift is handed to the confirm page before the pager slides to it.
                confirmView.setGiftSend(chooseGiftView.getGift(position));
                headerDialogView.setVisibleBackButton(true);
                viewPager.setCurrentItem(1, true);
            }

            @Override
            public boolean onItemLongClick(int position, View anchorView) {
                return false;
            }
        });
        // Starts loading only after the click listener is in place; the presenter's results come
        // back through showProgress, showGifts, hideProgress and showError.
        presenter.loadGifts();
    }

}
