/*
 * Builds the object graph that gives a PhoneNumberConfirmPopupFragment its BindingsFactory and
 * Router. The Builder needs both a PhoneNumberConfirmUIModule and a
 * PhoneNumberConfirmPopupFeatureComponent. initialize wires providers that read the repositories
 * from that component and feed them into the confirm and popup feature factories. It passes those
 * features, together with the module's fragment, transformer and listeners, into the
 * BindingsFactory factory. inject is the only entry point, and it sets the bindings factory and
 * then the router on the fragment it is given.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature_Factory;
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository;
import belrevia.feature.phone_number_confirm_popup.api.presentation.BindingsFactory;
import belrevia.feature.phone_number_confirm_popup.api.presentation.NewsListener;
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment;
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment_MembersInjector;
import belrevia.feature.phone_number_confirm_popup.api.presentation.RouteListener;
import belrevia.feature.phone_number_confirm_popup.api.presentation.ViewModelTransformer;
import belrevia.feature.popups.api.domain.PopupFeature_Factory;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneNumberConfirmUIComponent implements PhoneNumberConfirmUIComponent {
  private PhoneNumberConfirmPopupFeatureComponent component;

  private PhoneNumberConfirmUIModule_FragmentFactory fragmentProvider;

  private PhoneNumberConfirmRepositoryProvider phoneNumberConfirmRepositoryProvider;

  private PhoneNumberConfirmFeature_Factory phoneNumberConfirmFeatureProvider;

  private PopupsRepositoryProvider popupsRepositoryProvider;

  private PopupFeature_Factory popupFeatureProvider;

  private Provider<ViewModelTransformer> viewModelTransformerProvider;

  private Provider<NewsListener> newsListenerProvider;

  private Provider<RouteListener> routeListenerProvider;

  private Provider<BindingsFactory> bindingsFactoryProvider;

  private DaggerPhoneNumberConfirmUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The parent component is kept so that injection can read the Router from it directly, outside
    // any provider.
    this.component = builder.component;
    // The fragment provider is not wrapped in DoubleCheck, so it calls provideFragment whenever
    // the bindings factory provider below needs a new value.
    this.fragmentProvider = PhoneNumberConfirmUIModule_FragmentFactory.create(builder.module);
    this.phoneNumberConfirmRepositoryProvider = new PhoneNumberConfirmRepositoryProvider(builder.component);
    // The confirm and popup feature providers are not wrapped in DoubleCheck here. Each time they
    // are asked, they read the repository from the parent component at that moment.
    this.phoneNumberConfirmFeatureProvider = PhoneNumberConfirmFeature_Factory.create(phoneNumberConfirmRepositoryProvider);
    this.popupsRepositoryProvider = new PopupsRepositoryProvider(builder.component);
    this.popupFeatureProvider = PopupFeature_Factory.create(popupsRepositoryProvider);
    // The transformer and both listeners are cached by DoubleCheck, so each is created at most
    // once per component instance.
    this.viewModelTransformerProvider = DoubleCheck.provider(PhoneNumberConfirmUIModule_ViewModelTransformerFactory.create(builder.module));
    this.newsListenerProvider = DoubleCheck.provider(PhoneNumberConfirmUIModule_NewsListenerFactory.create(builder.module));
    this.routeListenerProvider = DoubleCheck.provider(PhoneNumberConfirmUIModule_RouteListenerFactory.create(builder.module));
    // With DoubleCheck, every inject call on this component reuses the one BindingsFactory created
    // on first use. That factory was built from the fragment the module provides.
    this.bindingsFactoryProvider = DoubleCheck.provider(PhoneNumberConfirmUIModule_BindingsFactoryFactory.create(builder.module, fragmentProvider, phoneNumberConfirmFeatureProvider, popupFeatureProvider, viewModelTransformerProvider, newsListenerProvider, routeListenerProvider));
  }

  @Override
  public void inject(PhoneNumberConfirmPopupFragment fragment) {
    injectPhoneNumberConfirmPopupFragment(fragment);
  }

  private PhoneNumberConfirmPopupFragment injectPhoneNumberConfirmPopupFragment(
      PhoneNumberConfirmPopupFragment instance) {
    // The bindings factory is set first. Its first get builds the whole chain, including the
    // feature objects and the repository lookups.
    PhoneNumberConfirmPopupFragment_MembersInjector.injectBindingsFactory(instance, bindingsFactoryProvider.get());
    // The Router is fetched from the parent component on every injection without caching, and a
    // null Router fails with NullPointerException.
    PhoneNumberConfirmPopupFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(component.getRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PhoneNumberConfirmUIModule module;

    private PhoneNumberConfirmPopupFeatureComponent component;

    private Builder() {
    }

    public Builder phoneNumberConfirmUIModule(PhoneNumberConfirmUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder phoneNumberConfirmPopupFeatureComponent(PhoneNumberConfirmPopupFeatureComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public PhoneNumberConfirmUIComponent build() {
      // Both requirements are checked before construction, so initialize can use builder.module
      // and builder.component without null checks. A missing one throws IllegalStateException
      // naming its class.
      Preconditions.checkBuilderRequirement(module, PhoneNumberConfirmUIModule.class);
      Preconditions.checkBuilderRequirement(component, PhoneNumberConfirmPopupFeatureComponent.class);
      return new DaggerPhoneNumberConfirmUIComponent(this);
    }
  }

  private static class PhoneNumberConfirmRepositoryProvider implements Provider<PhoneNumberConfirmRepository> {
    private final PhoneNumberConfirmPopupFeatureComponent component;

    PhoneNumberConfirmRepositoryProvider(PhoneNumberConfirmPopupFeatureComponent component) {
      this.component = component;
    }

    @Override
    public PhoneNumberConfirmRepository get() {
      // Reads the repository from the parent component on each call instead of keeping it.
      return Preconditions.checkNotNull(component.getPhoneNumberConfirmRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PopupsRepositoryProvider implements Provider<PopupsRepository> {
    private final PhoneNumberConfirmPopupFeatureComponent component;

    PopupsRepositoryProvider(PhoneNumberConfirmPopupFeatureComponent component) {
      this.component = component;
    }

    @Override
    public PopupsRepository get() {
      // Same pattern as the confirm repository adapter: the value is read on each call and null is
      // rejected.
      return Preconditions.checkNotNull(component.getPopupsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
