/*
 * Dagger component for the app-locale feature. The Builder demands a dependencies object, and
 * initialize wires a chain from it: ContextProvider reads getContext(),
 * AppLocaleDataSourceImpl_Factory consumes that provider, and DoubleCheck wraps the factory so the
 * data source is built lazily once per component and reused afterwards.
 */
package belrevia.feature.change_app_locale.impl.di;

import android.content.Context;

import belrevia.feature.change_app_locale.impl.data.AppLocaleDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppLocaleFeatureComponent extends AppLocaleFeatureComponent {
  private ContextProvider context;

  private AppLocaleDataSourceImpl_Factory appLocaleDataSourceImplProvider;

  private Provider appLocaleDataSourceProvider;

  private DaggerAppLocaleFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: the context adapter must exist before the factory that stores it, and the
    // factory before the DoubleCheck wrapper around it.
    this.context = new ContextProvider(builder.dependencies);
    this.appLocaleDataSourceImplProvider = AppLocaleDataSourceImpl_Factory.create(context);
    this.appLocaleDataSourceProvider = DoubleCheck.provider(appLocaleDataSourceImplProvider);
  }

  public static final class Builder {
    private AppLocaleFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(AppLocaleFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public AppLocaleFeatureComponent build() {
      // Throws if setDependencies was never called, so initialize never sees a null dependencies
      // object.
      Preconditions.checkBuilderRequirement(dependencies, AppLocaleFeatureDependencies.class);
      return new DaggerAppLocaleFeatureComponent(this);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppLocaleFeatureDependencies dependencies;

    ContextProvider(AppLocaleFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // A null Context from the dependencies fails here with this message instead of reaching the
      // data source constructor.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
