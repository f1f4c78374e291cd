/*
 * Wires the liked-list screen. A Builder collects a LikesUIModule and a parent
 * LikedListFeatureComponent, build() requires both, and the constructor creates the provider graph
 * once. inject() gives a LikesFragment a BindingsFactory, built from the module plus the parent's
 * LikesFeature. It also sets a popup starter, app routing and promo router, each read directly
 * from the parent component. The transformer, news listener and bindings factory are wrapped in
 * DoubleCheck, so one component instance hands the same object of each to every fragment it
 * injects.
 */
package belrevia.feature.liked_list.impl.di.uiscope;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.feature.liked_list.impl.di.LikedListFeatureComponent;
import belrevia.feature.liked_list.impl.domain.LikesFeature;
import belrevia.feature.liked_list.impl.presentation.BindingsFactory;
import belrevia.feature.liked_list.impl.presentation.LikesFragment;
import belrevia.feature.liked_list.impl.presentation.LikesFragment_MembersInjector;
import belrevia.feature.liked_list.impl.presentation.NewsListener;
import belrevia.feature.liked_list.impl.presentation.ViewModelTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLikesUIComponent implements LikesUIComponent {
  /**
   * Parent component kept after construction, because injectLikesFragment reads the popup starter,
   * routing and promo router from it on every injection.
   */
  private LikedListFeatureComponent likedListFeatureComponent;

  private Provider<LikesFeature> likesFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerLikesUIComponent(Builder builder) {
    this.likedListFeatureComponent = builder.likedListFeatureComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * bindingsFactoryProvider must be created last, because its factory receives the other three
   * provider fields. Building it earlier would capture null providers.
   */
  private void initialize(final Builder builder) {
    // This provider is not wrapped in DoubleCheck, so each resolution asks the parent component
    // for its LikesFeature again. It is resolved only when the cached bindings factory is first
    // built.
    this.likesFeatureProvider = new LikesFeatureProvider(builder.likedListFeatureComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(LikesUIModule_ViewModelTransformerFactory.create(builder.likesUIModule));
    this.newsListenerProvider = DoubleCheck.provider(LikesUIModule_NewsListenerFactory.create(builder.likesUIModule));
    this.bindingsFactoryProvider = DoubleCheck.provider(LikesUIModule_BindingsFactoryFactory.create(builder.likesUIModule, likesFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  @Override
  public void inject(LikesFragment likesFragment) {
    injectLikesFragment(likesFragment);
  }

  private LikesFragment injectLikesFragment(LikesFragment instance) {
    // The DoubleCheck wrapper means the module's createBindingsFactory runs on the first injection
    // only, and later fragments receive that same instance.
    LikesFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    // These three getters are called on every injection, and a null from any of them throws a
    // NullPointerException before the later members are set.
    LikesFragment_MembersInjector.injectPopupStarter(instance, Preconditions.checkNotNull(likedListFeatureComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method"));
    LikesFragment_MembersInjector.injectAppRouting(instance, Preconditions.checkNotNull(likedListFeatureComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method"));
    LikesFragment_MembersInjector.injectPromoRouter(instance, Preconditions.checkNotNull(likedListFeatureComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LikesUIModule likesUIModule;

    private LikedListFeatureComponent likedListFeatureComponent;

    private Builder() {
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was not called. A half-configured component is never constructed.
     */
    public LikesUIComponent build() {
      Preconditions.checkBuilderRequirement(likesUIModule, LikesUIModule.class);
      Preconditions.checkBuilderRequirement(likedListFeatureComponent, LikedListFeatureComponent.class);
      return new DaggerLikesUIComponent(this);
    }

    public Builder setLikesUIModule(LikesUIModule likesUIModule) {
      // Null is rejected at the setter, so build() only has to detect a setter that was never
      // called.
      this.likesUIModule = Preconditions.checkNotNull(likesUIModule);
      return this;
    }

    public Builder setLikedListFeatureComponent(
        LikedListFeatureComponent likedListFeatureComponent) {
      this.likedListFeatureComponent = Preconditions.checkNotNull(likedListFeatureComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's getLikesFeature() to a Provider. Each get() calls the parent
   * anew and rejects a null result.
   */
  private static class LikesFeatureProvider implements Provider<LikesFeature> {
    private final LikedListFeatureComponent likedListFeatureComponent;

    LikesFeatureProvider(LikedListFeatureComponent likedListFeatureComponent) {
      this.likedListFeatureComponent = likedListFeatureComponent;
    }

    @Override
    public LikesFeature get() {
      return Preconditions.checkNotNull(likedListFeatureComponent.getLikesFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
