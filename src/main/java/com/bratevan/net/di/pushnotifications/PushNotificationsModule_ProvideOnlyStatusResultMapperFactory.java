/*
 * Supplies an OnlyStatusResultMapper from PushNotificationsModule. The module method needs no
 * other dependencies, so the factory holds only the module. get() calls provideFromModule, which
 * forwards to provideChecked, and that calls provideOnlyStatusResultMapper and rejects null.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.models.mappers.OnlyStatusResultMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsModule_ProvideOnlyStatusResultMapperFactory implements Factory<OnlyStatusResultMapper> {

  private final PushNotificationsModule module;

  public PushNotificationsModule_ProvideOnlyStatusResultMapperFactory(PushNotificationsModule module) {
    this.module = module;
  }

  public static PushNotificationsModule_ProvideOnlyStatusResultMapperFactory create(PushNotificationsModule module) {
    return new PushNotificationsModule_ProvideOnlyStatusResultMapperFactory(module);
  }

  public static OnlyStatusResultMapper provideFromModule(PushNotificationsModule module) {
    return provideChecked(module);
  }

  public static OnlyStatusResultMapper provideChecked(PushNotificationsModule module) {
    // Every get() calls the module method again, so whether the mapper is shared depends on that
    // method, not on this factory.
    return Preconditions.checkNotNull(module.provideOnlyStatusResultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OnlyStatusResultMapper get() {
    return provideFromModule(module);
  }
}
