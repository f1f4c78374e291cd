/*
 * Supplies UserInteractionStatusMapper objects through a Dagger factory: both the static method
 * and get() build a new mapper on every call, with nothing cached.
 */
package com.bratevan.net.models.mappers.myprofile;

import dagger.internal.Factory;

public final class UserInteractionStatusMapper_Factory implements Factory<UserInteractionStatusMapper> {
  private static final UserInteractionStatusMapper_Factory INSTANCE = new UserInteractionStatusMapper_Factory();

  public static UserInteractionStatusMapper newUserInteractionStatusMapper() {
    return new UserInteractionStatusMapper();
  }

  @Override
  public UserInteractionStatusMapper get() {
    return new UserInteractionStatusMapper();
  }
}
