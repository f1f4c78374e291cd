/*
 * Exposes a repository, a routing object and a feature, all drawn from the one
 * AboutSubscriptionFeatureDependencies object given to the Builder. Callers must go through
 * builder(), then dependencies(...), then build(); the component has no other constructor.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription.di;

import belrevia.feature.app_settings.api.domain.about_subscription.AboutSubscriptionGlobalRouting;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionFeature;
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository;

import dagger.internal.Preconditions;

/**
 * Backed entirely by the supplied dependencies and caches only the feature, so every other getter
 * asks the dependencies again.
 */
public final class DaggerAboutSubscriptionFeatureComponent extends AboutSubscriptionFeatureComponent  {
  /**
   * Assigned once in the constructor and never replaced; every getter reads through it.
   */
  private AboutSubscriptionFeatureDependencies dependencies;

  /**
   * Stays null until the first getFeature call; the synchronized getter means two threads making
   * the first call still build only one instance.
   */
  private AboutSubscriptionFeature feature;

  private DaggerAboutSubscriptionFeatureComponent(Builder builder) {
    this.dependencies = builder.dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AboutSubscriptionRepository getSubscriptionRepository() {
    // If the dependencies object returns null, this throws NullPointerException with the message
    // shown instead of handing null to the caller.
    return Preconditions.checkNotNull(dependencies.getSubscriptionRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AboutSubscriptionGlobalRouting getGlobalRouting() {
    return Preconditions.checkNotNull(dependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public synchronized AboutSubscriptionFeature getFeature() {
    // Builds the feature on the first call and reuses it afterwards; if either dependency
    // returns null, this fails before construction.
    if (feature == null) {
      feature = new AboutSubscriptionFeature(Preconditions.checkNotNull(dependencies.getSubscriptionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method"));
    }
    return feature;
  }

  public static final class Builder {
    private AboutSubscriptionFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(AboutSubscriptionFeatureDependencies dependencies) {
      // A null argument is rejected here, so build only ever sees either an unset field or a real
      // object.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public AboutSubscriptionFeatureComponent build() {
      // Throws IllegalStateException naming the dependencies type if dependencies(...) was never
      // called.
      Preconditions.checkBuilderRequirement(dependencies, AboutSubscriptionFeatureDependencies.class);
      return new DaggerAboutSubscriptionFeatureComponent(this);
    }
  }
}
