/*
 * Event that pairs a gift id with its Gift model, both fixed in the constructor.
 */
package com.bratevan.net.mvp.events;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;

public class SendGiftEvent {
    private int giftId;
    private Gift gift;

    public SendGiftEvent(int giftId, Gift gift) {
        this.giftId = giftId;
        this.gift = gift;
    }
}
