/*
 * Supplies VerificationEmailMapper objects through a Dagger factory: the static method and get()
 * each return a new mapper on every call, with nothing reused.
 */
package com.bratevan.net.models.mappers.myprofile;

import dagger.internal.Factory;

public final class VerificationEmailMapper_Factory implements Factory<VerificationEmailMapper> {
  private static final VerificationEmailMapper_Factory INSTANCE = new VerificationEmailMapper_Factory();

  public static VerificationEmailMapper newVerificationEmailMapper() {
    return new VerificationEmailMapper();
  }

  @Override
  public VerificationEmailMapper get() {
    return new VerificationEmailMapper();
  }
}
