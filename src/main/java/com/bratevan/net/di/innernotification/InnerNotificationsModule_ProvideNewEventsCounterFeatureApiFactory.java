/*
 * Supplies NewEventsCounterFeatureApi from
 * InnerNotificationsModule.provideNewEventsCounterFeatureApi, which takes no arguments, so only
 * the module is held; get passes through provideFromProvider to provideChecked.
 */
package com.bratevan.net.di.innernotification;

import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory implements Factory<NewEventsCounterFeatureApi> {
  private final InnerNotificationsModule module;

  public InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory(InnerNotificationsModule module) {
    this.module = module;
  }

  public static InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory create(InnerNotificationsModule module) {
    return new InnerNotificationsModule_ProvideNewEventsCounterFeatureApiFactory(module);
  }

  public static NewEventsCounterFeatureApi provideFromProvider(InnerNotificationsModule module) {
    return provideChecked(module);
  }

  public static NewEventsCounterFeatureApi provideChecked(InnerNotificationsModule instance) {
    // A null API from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNewEventsCounterFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewEventsCounterFeatureApi get() {
    // Each get calls the module again; this class keeps no instance between calls.
    return provideFromProvider(module);
  }
}
