/*
 * Assembles the speak-languages dependency graph from a SpeakLanguagesDependencies object and a
 * SpeakLanguagesModule that the builder creates itself. Each dependency getter is wrapped in a
 * Provider adapter that reads it lazily and rejects null. The four adapters feed a store factory
 * wrapped in DoubleCheck. getSpeakLanguagesStore therefore builds the SpeakLanguagesStore on first
 * use and returns the same instance for the rest of this component's life.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpeakLanguagesComponent extends SpeakLanguagesComponent {
  /**
   * Adapters over the dependencies object; each get() calls the matching getter again and keeps no
   * cached value.
   */
  private SpeakLanguagesDependenciesMyProfileDataSource myProfileDataSourceProvider;

  private SpeakLanguagesDependenciesGlobalNewsDataSource globalNewsDataSourceProvider;

  private SpeakLanguagesDependenciesDispatchersProvider dispatchersProvider;

  private SpeakLanguagesDependenciesApplicationCoroutineScope applicationCoroutineScopeProvider;

  /**
   * DoubleCheck wrapper: only the first get() runs the factory, and its result is reused after
   * that.
   */
  private Provider<SpeakLanguagesStore> provideSpeakLanguagesStoreProvider;

  private DaggerSpeakLanguagesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapters are assigned first because create copies their references; if the store line ran
   * earlier, the factory would receive nulls.
   */
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider = new SpeakLanguagesDependenciesMyProfileDataSource(builder.dependencies);
    this.globalNewsDataSourceProvider = new SpeakLanguagesDependenciesGlobalNewsDataSource(builder.dependencies);
    this.dispatchersProvider = new SpeakLanguagesDependenciesDispatchersProvider(builder.dependencies);
    this.applicationCoroutineScopeProvider = new SpeakLanguagesDependenciesApplicationCoroutineScope(builder.dependencies);
    this.provideSpeakLanguagesStoreProvider = DoubleCheck.provider(SpeakLanguagesModule_ProvideSpeakLanguagesStoreFactory.create(builder.module, myProfileDataSourceProvider, globalNewsDataSourceProvider, dispatchersProvider, applicationCoroutineScopeProvider));
  }

  @Override
  public SpeakLanguagesStore getSpeakLanguagesStore() {
    // Repeated calls share one store instance per component.
    return provideSpeakLanguagesStoreProvider.get();
  }

  /**
   * Exposes only a dependencies setter; the module field is filled by build.
   */
  public static final class Builder {
    private SpeakLanguagesModule module;

    private SpeakLanguagesDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(SpeakLanguagesDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SpeakLanguagesComponent build() {
      // With no setter for module, the field is still null here, so build always creates a fresh
      // SpeakLanguagesModule through its no-argument constructor.
      if (module == null) {
        this.module = new SpeakLanguagesModule();
      }
      // dependencies has no default: build throws IllegalStateException if the setter was never
      // called, and a null passed to the setter has already failed there.
      Preconditions.checkBuilderRequirement(dependencies, SpeakLanguagesDependencies.class);
      return new DaggerSpeakLanguagesComponent(this);
    }
  }

  private static class SpeakLanguagesDependenciesMyProfileDataSource implements Provider<MyProfileDataSource> {
    private final SpeakLanguagesDependencies dependencies;

    SpeakLanguagesDependenciesMyProfileDataSource(SpeakLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  MyProfileDataSource get() {
      // Throws NullPointerException with this message when the getter returns null; this surfaces
      // when the store is first built, not at build().
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SpeakLanguagesDependenciesGlobalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final SpeakLanguagesDependencies dependencies;

    SpeakLanguagesDependenciesGlobalNewsDataSource(SpeakLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SpeakLanguagesDependenciesDispatchersProvider implements Provider<DispatchersProvider> {
    private final SpeakLanguagesDependencies dependencies;

    SpeakLanguagesDependenciesDispatchersProvider(SpeakLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SpeakLanguagesDependenciesApplicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final SpeakLanguagesDependencies dependencies;

    SpeakLanguagesDependenciesApplicationCoroutineScope(SpeakLanguagesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public  ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
