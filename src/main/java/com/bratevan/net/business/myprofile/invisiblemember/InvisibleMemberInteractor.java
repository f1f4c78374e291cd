package com.bratevan.net.business.myprofile.invisiblemember;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;

/**
 * Switches the app's gift offers with the invisible mode, the way SendingGiftInteractor does
 * around a gift: an invisible member is offered no gifts.
 */
public class InvisibleMemberInteractor {

    private final PrivateApplicationSettingsRepository repository;
    private final SchedulersProvider schedulersProvider;

    public InvisibleMemberInteractor(PrivateApplicationSettingsRepository repository, SchedulersProvider schedulersProvider) {
        this.repository = repository;
        this.schedulersProvider = schedulersProvider;
    }

    public void activateInvisibleMode() {
        repository.setGiftsEnabled(false);
    }

    public void deactivateInvisibleMode() {
        repository.setGiftsEnabled(true);
    }
}
