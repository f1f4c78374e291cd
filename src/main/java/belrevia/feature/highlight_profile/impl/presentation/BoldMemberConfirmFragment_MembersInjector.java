/*
 * Sets BoldMemberConfirmFragment's profileDataSource field from a provider whenever the fragment
 * is injected. The static create and inject methods let a component either build this injector or
 * set the field directly.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the one @Inject field of BoldMemberConfirmFragment.
 */
public final class BoldMemberConfirmFragment_MembersInjector implements MembersInjector<BoldMemberConfirmFragment> {
  private final Provider<MyProfileDataSource> profileDataSourceProvider;

  public BoldMemberConfirmFragment_MembersInjector(Provider<MyProfileDataSource> profileDataSourceProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  public static MembersInjector<BoldMemberConfirmFragment> create(Provider<MyProfileDataSource> profileDataSourceProvider) {
    return new BoldMemberConfirmFragment_MembersInjector(profileDataSourceProvider);
  }

  @Override
  public void injectMembers(BoldMemberConfirmFragment instance) {
    // The provider is asked once per injectMembers call, so whether the data source is shared
    // depends on that provider's scope.
    injectMyProfileDataSource(instance, profileDataSourceProvider.get());
  }

  public static void injectMyProfileDataSource(BoldMemberConfirmFragment instance, MyProfileDataSource profileDataSource) {
    // The field is written directly, so it must be visible to this package.
    instance.profileDataSource = profileDataSource;
  }
}
