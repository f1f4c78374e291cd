/*
 * Turns gift actions into side effects elsewhere: it publishes a sent-gift news item carrying the
 * gift id, and switches a gifts-enabled flag in application settings.
 */
package com.bratevan.net.business.sendinggift;

import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.SentGiftNews;

public class SendingGiftInteractor {

    private PrivateApplicationSettingsRepository applicationSettingsRepository;
    private GlobalNewsDataSource globalNewsDataSource;

    public SendingGiftInteractor(PrivateApplicationSettingsRepository applicationSettingsRepository, GlobalNewsDataSource globalNewsDataSource) {
        this.applicationSettingsRepository = applicationSettingsRepository;
        this.globalNewsDataSource = globalNewsDataSource;
    }

    public void sendGiftNews(int giftId) {
        // A new SentGiftNews is created for each call, so sending the same id twice publishes two
        // news items.
        globalNewsDataSource.sendNews(new SentGiftNews(giftId));
    }

    public void disableGifts() {
        // Disable and enable write the same flag with opposite values, so the last call wins.
        applicationSettingsRepository.setGiftsEnabled(false);
    }

    public void enableGifts() {
        applicationSettingsRepository.setGiftsEnabled(true);
    }
}
