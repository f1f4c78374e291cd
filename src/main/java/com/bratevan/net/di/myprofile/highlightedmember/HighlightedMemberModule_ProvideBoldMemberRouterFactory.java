/*
 * Hands out the BoldMemberRouter built by HighlightedMemberModule.createBoldMemberRouter. It has
 * no dependency besides the module, so get(), provideInstance() and provideBoldMemberRouter simply
 * delegate one to the next. Each call asks the module for a router again.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import belrevia.feature.highlight_profile.impl.domain.BoldMemberRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HighlightedMemberModule_ProvideBoldMemberRouterFactory implements Factory<BoldMemberRouter> {
    private HighlightedMemberModule module;

    public HighlightedMemberModule_ProvideBoldMemberRouterFactory(HighlightedMemberModule module) {
        this.module = module;
    }

    public static HighlightedMemberModule_ProvideBoldMemberRouterFactory create(HighlightedMemberModule module) {
        return new HighlightedMemberModule_ProvideBoldMemberRouterFactory(module);
    }

    @Override
    public BoldMemberRouter get() {
        return provideInstance(module);
    }

    public static BoldMemberRouter provideInstance(HighlightedMemberModule module) {
        return provideBoldMemberRouter(module);
    }

    public static BoldMemberRouter provideBoldMemberRouter(HighlightedMemberModule module) {
        // A null router from the module is rejected with NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.createBoldMemberRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
