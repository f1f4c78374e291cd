package com.bratevan.net.mvp.models.facebook.photos;

import dagger.internal.Factory;

/**
 * Dagger factory; each get() makes a new mapper, caching none.
 */
public final class PhotoEntityDataMapper_Factory implements Factory<PhotoEntityDataMapper> {
  private static final PhotoEntityDataMapper_Factory INSTANCE = new PhotoEntityDataMapper_Factory();

  public static PhotoEntityDataMapper newPhotoEntityDataMapper() {
    return new PhotoEntityDataMapper();
  }

  @Override
  public PhotoEntityDataMapper get() {
    return new PhotoEntityDataMapper();
  }
}
