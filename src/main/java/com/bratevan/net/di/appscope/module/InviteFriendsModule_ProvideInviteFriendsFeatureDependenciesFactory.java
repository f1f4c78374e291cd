/*
 * Resolves InviteFriendsDependencies for Dagger. get() hands the stored providers to
 * provideFromProvider, which calls get() on each of the five providers. The values then go to
 * provideChecked, which runs InviteFriendsModule.provideInviteFriendsFeatureDependencies and
 * rejects a null result. Because that module method constructs a new object and this factory
 * caches nothing, each get() yields a fresh InviteFriendsDependencies.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory implements Factory<InviteFriendsDependencies> {
  /**
   * Module doing the construction. It is fixed at creation and reused on every call.
   */
  private final InviteFriendsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<Router> routerProvider;

  /**
   * Only stores references, so no provider is queried until get() runs.
   */
  public InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory(InviteFriendsModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.routerProvider = routerProvider;
  }

  public static InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory create(InviteFriendsModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    return new InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }

  public static InviteFriendsDependencies provideFromProvider(InviteFriendsModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider) {
    // Providers are queried left to right, context first and router last, each once per call. If
    // one throws, the rest are never queried and the module method does not run.
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), dispatchersProviderProvider.get(), routerProvider.get());
  }

  public static InviteFriendsDependencies provideChecked(InviteFriendsModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi, DispatchersProvider dispatchersProvider, Router router) {
    // Lets a caller with already resolved values skip the providers. A null return from the module
    // method makes checkNotNull throw a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideInviteFriendsFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, dispatchersProvider, router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InviteFriendsDependencies get() {
    // Uses this instance's stored fields. Every call repeats the resolution of all five providers.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, dispatchersProviderProvider, routerProvider);
  }
}
