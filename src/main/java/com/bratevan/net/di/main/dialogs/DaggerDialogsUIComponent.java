/*
 * Dagger component that injects a DialogsFragment by combining objects from a DialogsUIModule with
 * ones exposed by a parent DialogsComponent. The Builder collects both, build() wires a provider
 * graph once in initialize, and each inject call pulls a BindingsFactory from that graph plus
 * three services read from the parent component. The view model transformer, news listener and
 * bindings factory are cached per component instance, so one component hands the same bindings
 * factory to every fragment it injects.
 */
package com.bratevan.net.di.main.dialogs;

import com.bratevan.net.di.featuresscope.dialogs.DialogsComponent;
import com.bratevan.net.features.main.dialogs.DialogsFeature;
import com.bratevan.net.presentation.main.dialogs.BindingsFactory;
import com.bratevan.net.presentation.main.dialogs.DialogsFragment;
import com.bratevan.net.presentation.main.dialogs.DialogsFragment_MembersInjector;
import com.bratevan.net.presentation.main.dialogs.NewsListener;
import com.bratevan.net.presentation.main.dialogs.ViewModelTransformer;

import belrevia.core.utils.di.general.FragmentModule;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDialogsUIComponent implements DialogsUIComponent {
  /**
   * Parent component, kept after initialize because each injection reads its popup starter,
   * routing and promo router.
   */
  private DialogsComponent dialogsComponent;

  /**
   * Not cached: each get calls the module's provideFragment again, though within this component
   * only the cached bindings factory reads it.
   */
  private DialogsUIModule_FragmentFactory fragmentProvider;

  private Provider<DialogsFeature> provideDialogsFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerDialogsUIComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the bindings factory provider is built last because its create call captures
   * the four providers above, and a field still null at that point would be passed in as null.
   * DoubleCheck makes each wrapped factory run at most once per component.
   */
  private void initialize(final Builder builder) {
    this.dialogsComponent = builder.dialogsComponent;
    this.fragmentProvider =
        DialogsUIModule_FragmentFactory.create(builder.dialogsUIModule);
    this.provideDialogsFeatureProvider =
        new DialogsFeatureProvider(builder.dialogsComponent);
    this.viewModelTransformerProvider = DoubleCheck.provider(DialogsUIModule_ViewModelTransformerFactory.create(builder.dialogsUIModule));
    this.newsListenerProvider = DoubleCheck.provider(DialogsUIModule_NewsListenerFactory.create(builder.dialogsUIModule));
    this.bindingsFactoryProvider = DoubleCheck.provider(DialogsUIModule_BindingsFactoryFactory.create(builder.dialogsUIModule, fragmentProvider, provideDialogsFeatureProvider, viewModelTransformerProvider, newsListenerProvider));
  }

  @Override
  public void inject(DialogsFragment dialogsFragment) {
    injectDialogsFragment(dialogsFragment);
  }

  /**
   * The bindings factory comes from the cached provider, so repeated injections share one
   * instance. The other three values are fetched from the parent on every call, and a null one
   * throws NullPointerException with the given message.
   */
  private DialogsFragment injectDialogsFragment(DialogsFragment instance) {
    DialogsFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    DialogsFragment_MembersInjector.injectPopupStarter(instance, Preconditions.checkNotNull(dialogsComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method"));
    DialogsFragment_MembersInjector.injectAppRouting(instance, Preconditions.checkNotNull(dialogsComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method"));
    DialogsFragment_MembersInjector.injectPromoRouter(instance, Preconditions.checkNotNull(dialogsComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DialogsUIModule dialogsUIModule;

    private DialogsComponent dialogsComponent;

    private Builder() {
    }

    // The module provides nothing used here, so it is only checked for null.
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder dialogsUIModule(DialogsUIModule dialogsUIModule) {
      this.dialogsUIModule = Preconditions.checkNotNull(dialogsUIModule);
      return this;
    }

    public Builder dialogsComponent(DialogsComponent dialogsComponent) {
      this.dialogsComponent = Preconditions.checkNotNull(dialogsComponent);
      return this;
    }

    /**
     * Both the UI module and the parent component are required. If either setter was never called,
     * checkBuilderRequirement throws IllegalStateException before any provider is wired.
     */
    public DialogsUIComponent build() {
      Preconditions.checkBuilderRequirement(dialogsUIModule, DialogsUIModule.class);
      Preconditions.checkBuilderRequirement(dialogsComponent, DialogsComponent.class);
      return new DaggerDialogsUIComponent(this);
    }
  }

  /**
   * Reads the feature from the parent component on every get without caching, and rejects null
   * with NullPointerException.
   */
  private static class DialogsFeatureProvider implements Provider<DialogsFeature> {
    private final DialogsComponent dialogsComponent;

    DialogsFeatureProvider(DialogsComponent dialogsComponent) {
      this.dialogsComponent = dialogsComponent;
    }

    @Override
    public DialogsFeature get() {
      return Preconditions.checkNotNull(dialogsComponent.getDialogsFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
