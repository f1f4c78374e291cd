/*
 * Dagger factory whose get() delegates to newInstance(), which constructs a new
 * OnlyStatusResultMapper with no dependencies on each call, so no instance is shared.
 */
package com.bratevan.net.models.mappers;

import dagger.internal.Factory;

public final class OnlyStatusResultMapper_Factory implements Factory<OnlyStatusResultMapper> {
  private static final OnlyStatusResultMapper_Factory INSTANCE = new OnlyStatusResultMapper_Factory();

  public static OnlyStatusResultMapper newInstance() {
    return new OnlyStatusResultMapper();
  }

  @Override
  public OnlyStatusResultMapper get() {
    return newInstance();
  }
}
