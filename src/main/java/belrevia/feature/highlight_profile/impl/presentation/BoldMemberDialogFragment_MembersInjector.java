/*
 * Keeps one provider for each injected dependency of BoldMemberDialogFragment: the interactor,
 * global news, profile data, router and schedulers. On injectMembers it asks each provider once
 * and writes each result into the matching field. The static create factory and the per-field
 * inject methods let a component either build this injector or set single fields itself. The
 * fields are set in a fixed order, but no step here reads another field.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberRouter;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the five @Inject fields of BoldMemberDialogFragment.
 */
public final class BoldMemberDialogFragment_MembersInjector implements MembersInjector<BoldMemberDialogFragment> {
  /**
   * Providers are held instead of values, so nothing is obtained from them until injectMembers
   * runs.
   */
  private final Provider<HighlightedMemberInteractor> interactorProvider;

  private final Provider<GlobalNewsDataSource> newsDataSourceProvider;

  private final Provider<MyProfileDataSource> profileDataSourceProvider;

  private final Provider<BoldMemberRouter> routerProvider;

  /**
   * Despite its name, this field is a Provider of SchedulersProvider, not a SchedulersProvider
   * itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public BoldMemberDialogFragment_MembersInjector(Provider<HighlightedMemberInteractor> interactorProvider, Provider<GlobalNewsDataSource> newsDataSourceProvider, Provider<MyProfileDataSource> profileDataSourceProvider, Provider<BoldMemberRouter> routerProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.newsDataSourceProvider = newsDataSourceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<BoldMemberDialogFragment> create(Provider<HighlightedMemberInteractor> interactorProvider, Provider<GlobalNewsDataSource> newsDataSourceProvider, Provider<MyProfileDataSource> profileDataSourceProvider, Provider<BoldMemberRouter> routerProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new BoldMemberDialogFragment_MembersInjector(interactorProvider, newsDataSourceProvider, profileDataSourceProvider, routerProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(BoldMemberDialogFragment instance) {
    // Each get runs at injection time, once per field. Calling injectMembers again overwrites
    // every field with values newly taken from the providers.
    injectInteractor(instance, interactorProvider.get());
    injectGlobalNewsDataSource(instance, newsDataSourceProvider.get());
    injectMyProfileDataSource(instance, profileDataSourceProvider.get());
    injectBoldMemberRouter(instance, routerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * These static setters assign the fragment's package-visible fields directly. Each can also be
   * called alone to set a single dependency without touching the others.
   */
  public static void injectInteractor(BoldMemberDialogFragment instance, HighlightedMemberInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectGlobalNewsDataSource(BoldMemberDialogFragment instance, GlobalNewsDataSource newsDataSource) {
    instance.newsDataSource = newsDataSource;
  }

  public static void injectMyProfileDataSource(BoldMemberDialogFragment instance, MyProfileDataSource profileDataSource) {
    instance.profileDataSource = profileDataSource;
  }

  public static void injectBoldMemberRouter(BoldMemberDialogFragment instance, BoldMemberRouter router) {
    instance.router = router;
  }

  public static void injectSchedulersProvider(BoldMemberDialogFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
