/*
 * Confirms a chosen gift: it shows the recipient's name and first photo, the gift icon and its
 * coin price, and chooses between sending and topping up. bind sets the recipient and the
 * callbacks, and setGiftSend sets the gift. Each new gift and each toggle of the switch runs
 * updateState, which reprices from the switch and compares the price with the signed-in member's
 * balance. A tap checks the balance again, so it acts on the balance at that moment.
 */
package com.bratevan.net.ui.views.sendgiftdialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.bratevan.net.BrateVanApplication;

import java.util.List;

import belrevia.core.utils.domain.models.my_profile.gifts.GiftSend;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import date123.me.dating.app.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * Second page of the gift dialog: the chosen gift for the recipient, its price (the private price
 * when the gift is sent privately), and a send button that turns into a top-up button while the
 * balance is too low.
 */
@EViewGroup
public class SendGiftConfirmView extends LinearLayout {

    AppCompatImageView recipientPhotoImage;
    TextView recipientNameText;
    AppCompatImageView giftImage;
    TextView priceText;
    SwitchCompat privateSwitch;
    AppCompatButton sendButton;

    private Data data;
    private OnSendGift onSendGift;
    private GiftSend giftSend;

    /**
     * photoUrls is an untyped list, so bind turns its first entry into text with String.valueOf
     * before loading it.
     */
    public static class Data {
        final String name;
        final Boolean male;
        final List photoUrls;

        public Data(String name, Boolean male, List photoUrls) {
            this.name = name;
            this.male = male;
            this.photoUrls = photoUrls;
        }
    }

    public interface OnSendGift {
        void onSend(int giftId, int value);

        void onBuyCoins();
    }

    public SendGiftConfirmView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void initViews() {
        privateSwitch.setOnCheckedChangeListener((button, checked) -> updateState());
        sendButton.setOnClickListener(v -> onSendClicked());
    }

    public void bind(Data data, OnSendGift onSendGift) {
        this.data = data;
        this.onSendGift = onSendGift;
        recipientNameText.setText(data.name);
        if (data.photoUrls != null && !data.photoUrls.isEmpty()) {
            ImageViewExtKt.loadImage(recipientPhotoImage, String.valueOf(data.photoUrls.get(0)));
        }
    }

    public void setGiftSend(GiftSend giftSend) {
        this.giftSend = giftSend;
        if (giftSend.getIcon() != null) {
            ImageViewExtKt.loadImage(giftImage, giftSend.getIcon());
        }
        // Each new gift starts at the public price. setChecked fires the listener only when the
        // state changes, so updateState is also called directly here.
        privateSwitch.setChecked(false);
        updateState();
    }

    private int price() {
        if (giftSend == null) return 0;
        // With the switch on and a private price of 50, the price is 50; a null price counts as 0.
        Integer value = privateSwitch.isChecked() ? giftSend.getPrivatePrice() : giftSend.getPrice();
        return value != null ? value : 0;
    }

    private boolean isEnoughCoins() {
        return BrateVanApplication.getUserCommand().getCoinsBalance() >= price();
    }

    public void updateState() {
        // getQuantityString picks the plural form from price() and formats the same number into
        // it.
        priceText.setText(getResources().getQuantityString(R.plurals.coins, price(), price()));
        sendButton.setText(isEnoughCoins() ? R.string.send_gift_button : R.string.top_up_balance);
    }

    private void onSendClicked() {
        // Nothing happens until bind and setGiftSend have both run and the gift has an id.
        if (onSendGift == null || giftSend == null || giftSend.getId() == null) return;
        if (isEnoughCoins()) {
            onSendGift.onSend(giftSend.getId(), price());
        } else {
            onSendGift.onBuyCoins();
        }
    }
}
