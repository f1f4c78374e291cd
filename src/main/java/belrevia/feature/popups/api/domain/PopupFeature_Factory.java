/*
 * Builds PopupFeature for Dagger. The repository provider is read only inside get(), and nothing
 * is cached, so any single-instance scope must come from the code that wraps this factory.
 */
package belrevia.feature.popups.api.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; each get() makes a new PopupFeature over the repository the provider gives.
 */
public final class PopupFeature_Factory implements Factory<PopupFeature> {
  private final Provider<PopupsRepository> popupsRepositoryProvider;

  public PopupFeature_Factory(Provider<PopupsRepository> popupsRepositoryProvider) {
    this.popupsRepositoryProvider = popupsRepositoryProvider;
  }

  @Override
  public PopupFeature get() {
    return new PopupFeature(popupsRepositoryProvider.get());
  }

  /**
   * Static entry that does the same as the constructor.
   */
  public static PopupFeature_Factory create(Provider<PopupsRepository> popupsRepositoryProvider) {
    return new PopupFeature_Factory(popupsRepositoryProvider);
  }
}
