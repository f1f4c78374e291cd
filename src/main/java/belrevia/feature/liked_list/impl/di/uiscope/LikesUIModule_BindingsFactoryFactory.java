/*
 * Produces a BindingsFactory from three collaborators: a LikesFeature, a ViewModelTransformer and
 * a NewsListener. They are taken from providers and passed to LikesUIModule.createBindingsFactory.
 * get() delegates to provideInstance, which resolves the providers, and then to
 * proxyProvideBindingsFactory, which calls the module and throws if the result is null. Nothing is
 * cached here. DaggerLikesUIComponent wraps this factory in DoubleCheck, so within one component
 * the module method runs once.
 */
package belrevia.feature.liked_list.impl.di.uiscope;

import belrevia.feature.liked_list.impl.domain.LikesFeature;
import belrevia.feature.liked_list.impl.presentation.BindingsFactory;
import belrevia.feature.liked_list.impl.presentation.NewsListener;
import belrevia.feature.liked_list.impl.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
   private final LikesUIModule module;

   private final Provider<LikesFeature> likesFeatureProvider;

   private final Provider<ViewModelTransformer> viewModelTransformerProvider;

   private final Provider<NewsListener> newsListenerProvider;

   /**
    * Only stores the module and providers; none of them is resolved at construction.
    */
   public LikesUIModule_BindingsFactoryFactory(LikesUIModule module,
       Provider<LikesFeature> likesFeatureProvider,
       Provider<ViewModelTransformer> viewModelTransformerProvider,
       Provider<NewsListener> newsListenerProvider) {
     this.module = module;
     this.likesFeatureProvider = likesFeatureProvider;
     this.viewModelTransformerProvider = viewModelTransformerProvider;
     this.newsListenerProvider = newsListenerProvider;
   }

  @Override
   public BindingsFactory get() {
     return provideInstance(module, likesFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
   }

   public static LikesUIModule_BindingsFactoryFactory create(LikesUIModule module,
       Provider<LikesFeature> likesFeatureProvider,
       Provider<ViewModelTransformer> viewModelTransformerProvider,
       Provider<NewsListener> newsListenerProvider) {
     return new LikesUIModule_BindingsFactoryFactory(module, likesFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
   }

   /**
    * Resolves the providers left to right, feature first and news listener last. An exception in
    * one of them stops the later ones and the module call.
    */
   public static BindingsFactory provideInstance(LikesUIModule module,
       Provider<LikesFeature> likesFeatureProvider,
       Provider<ViewModelTransformer> viewModelTransformerProvider,
       Provider<NewsListener> newsListenerProvider) {
     return proxyProvideBindingsFactory(module, likesFeatureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get());
   }

  /**
   * Entry point for callers that already hold the three objects; argument order must follow
   * createBindingsFactory's parameters.
   */
  public static BindingsFactory proxyProvideBindingsFactory(LikesUIModule instance,
      LikesFeature likesFeature, ViewModelTransformer viewModelTransformer,
      NewsListener newsListener) {
    return Preconditions.checkNotNull(instance.createBindingsFactory(likesFeature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
