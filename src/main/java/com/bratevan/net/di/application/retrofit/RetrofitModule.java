/*
 * Produces service objects for seven interfaces. Every method takes a CoreNetworkApi, gets the
 * object returned by getAltRetrofit and calls create with the interface class, so all seven share
 * that one source and its setup. The factory classes in this package call these methods and reject
 * a null result. The module also keeps the UserCommand it was constructed with.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService;
import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService;
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;

@dagger.Module
public class RetrofitModule {

  private final UserCommand userCommand;

  /**
   * Because the constructor takes a UserCommand, the module cannot be created without arguments,
   * so the code that builds the graph has to construct it and pass it in.
   */
  public RetrofitModule(UserCommand userCommand) {
    this.userCommand = userCommand;
  }

  EditProfileApiService editProfileApi(CoreNetworkApi coreNetworkApi) {
    // The service object comes from create on whatever getAltRetrofit returns at that moment, and
    // nothing here stores it, so every call of this method asks for a new one.
    return coreNetworkApi.getAltRetrofit().create(EditProfileApiService.class);
  }

  DeviceInfoApiService deviceInfoApi(CoreNetworkApi coreNetworkApi) {
    return coreNetworkApi.getAltRetrofit().create(DeviceInfoApiService.class);
  }

  ConfirmSocialNetworkApiService confirmSocialNetworkApi(CoreNetworkApi coreNetworkApi) {
    return coreNetworkApi.getAltRetrofit().create(ConfirmSocialNetworkApiService.class);
  }

  MemberPaymentsApiService memberPaymentsApi(CoreNetworkApi coreNetworkApi) {
    return coreNetworkApi.getAltRetrofit().create(MemberPaymentsApiService.class);
  }

  PushNotificationsApiService pushNotificationsApi(CoreNetworkApi coreNetworkApi) {
    return coreNetworkApi.getAltRetrofit().create(PushNotificationsApiService.class);
  }

  SearchCriteriaApiService searchCriteriaApi(CoreNetworkApi coreNetworkApi) {
    return coreNetworkApi.getAltRetrofit().create(SearchCriteriaApiService.class);
  }

  RemoteDebugApiService remoteDebugApi(CoreNetworkApi coreNetworkApi) {
    return coreNetworkApi.getAltRetrofit().create(RemoteDebugApiService.class);
  }

}
