/*
 * Builds an InAppReviewDataSource by resolving a Context, ActivityManagerDataSource,
 * UserApiService and MemberProfileApiServiceV2 from providers and passing them to
 * InAppReviewModule.provideInAppReviewDataSource. get forwards to the static provideInstance,
 * which resolves the providers and hands the values to the static provideInAppReviewDataSource.
 * That method makes the module call and applies the null check. Nothing is cached here, so each
 * get produces a new data source.
 */
package belrevia.feature.inapp_review.impl.presentation.di;

import android.content.Context;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.network.api.user.UserApiService;
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource;
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewModule_ProvideInAppReviewDataSourceFactory implements Factory<InAppReviewDataSource> {
  // Never null when built by DaggerInAppReviewComponent, since its Builder fills in a default
  // module.
  private final InAppReviewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityManagerDataSource> activityManagerDataSourceProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider;

  // Only stores references; no provider is queried until get.
  public InAppReviewModule_ProvideInAppReviewDataSourceFactory(InAppReviewModule module,
      Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityManagerDataSourceProvider = activityManagerDataSourceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.memberProfileApiServiceProvider = memberProfileApiServiceProvider;
  }

  // Each call builds anew; the component wraps this factory in DoubleCheck to keep a single
  // instance.
  @Override
  public InAppReviewDataSource get() {
    return provideInstance(module, contextProvider, activityManagerDataSourceProvider, userApiServiceProvider, memberProfileApiServiceProvider);
  }

  // Used by the component's initialize, with the module from its Builder and four dependency
  // adapters.
  public static InAppReviewModule_ProvideInAppReviewDataSourceFactory create(
      InAppReviewModule module, Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider) {
    return new InAppReviewModule_ProvideInAppReviewDataSourceFactory(module, contextProvider, activityManagerDataSourceProvider, userApiServiceProvider, memberProfileApiServiceProvider);
  }

  // Arguments are evaluated left to right: if the Context getter yields null, its adapter throws
  // and the activity manager and API services are never fetched.
  public static InAppReviewDataSource provideInstance(InAppReviewModule module,
      Provider<Context> contextProvider,
      Provider<ActivityManagerDataSource> activityManagerDataSourceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<MemberProfileApiServiceV2> memberProfileApiServiceProvider) {
    return provideInAppReviewDataSource(module, contextProvider.get(), activityManagerDataSourceProvider.get(), userApiServiceProvider.get(), memberProfileApiServiceProvider.get());
  }

  // A null from the module method becomes a NullPointerException with the @Provides message; this
  // static form needs no providers, only ready values.
  public static InAppReviewDataSource provideInAppReviewDataSource(InAppReviewModule instance,
      Context context, ActivityManagerDataSource activityManagerDataSource,
      UserApiService userApiService, MemberProfileApiServiceV2 memberProfileApiService) {
    return Preconditions.checkNotNull(instance.provideInAppReviewDataSource(context, activityManagerDataSource, userApiService, memberProfileApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
