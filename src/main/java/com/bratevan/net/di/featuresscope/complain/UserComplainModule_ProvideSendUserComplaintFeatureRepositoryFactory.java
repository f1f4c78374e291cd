/*
 * Creates SendUserComplaintFeatureRepositoryImpl by calling
 * UserComplainModule.createComplaintRepository with a MyProfileFeatureApi, a
 * UserComplainDataSource, a GlobalNewsDataSource and a ContextHolder. The factory keeps the module
 * and four providers. get reads them in that order, forwards the values, and throws
 * NullPointerException if the module returns null. No result is cached, so each get makes a new
 * module call.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl;
import com.bratevan.net.data.main.complain.UserComplainDataSource;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory implements Factory<SendUserComplaintFeatureRepositoryImpl> {
  private final UserComplainModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<UserComplainDataSource> userComplainDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Supplies a ContextHolder rather than a Context; it is the last argument to
   * createComplaintRepository.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  /**
   * Stores references only. The four provider types differ, so a misordered argument list fails to
   * compile.
   */
  public UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory(UserComplainModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<UserComplainDataSource> userComplainDataSourceProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.userComplainDataSourceProvider = userComplainDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory create(UserComplainModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<UserComplainDataSource> userComplainDataSourceProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<ContextHolder> contextHolderProvider) {
    return new UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory(module, myProfileFeatureApiProvider, userComplainDataSourceProvider, globalNewsDataSourceProvider, contextHolderProvider);
  }

  public static SendUserComplaintFeatureRepositoryImpl provideFromProvider(UserComplainModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<UserComplainDataSource> userComplainDataSourceProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<ContextHolder> contextHolderProvider) {
    // Arguments are evaluated left to right: profile API, complaint data source, news data source,
    // context holder. A provider that throws leaves the later ones unread, and the module is not
    // called.
    return provideChecked(module, myProfileFeatureApiProvider.get(), userComplainDataSourceProvider.get(), globalNewsDataSourceProvider.get(), contextHolderProvider.get());
  }

  public static SendUserComplaintFeatureRepositoryImpl provideChecked(UserComplainModule instance, MyProfileFeatureApi myProfileFeatureApi, UserComplainDataSource userComplainDataSource, GlobalNewsDataSource globalNewsDataSource, ContextHolder contextHolder) {
    // The binding comes from createComplaintRepository; a null return raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.createComplaintRepository(myProfileFeatureApi, userComplainDataSource, globalNewsDataSource, contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendUserComplaintFeatureRepositoryImpl get() {
    // Same path as the static method, using the stored providers.
    return provideFromProvider(module, myProfileFeatureApiProvider, userComplainDataSourceProvider, globalNewsDataSourceProvider, contextHolderProvider);
  }
}
