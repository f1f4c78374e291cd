/*
 * Provides the phone number feature's two objects, a PhoneNumberConfirmRepository and a
 * PhoneNumberDataSource, built from five objects held by a PhoneNumberFeatureDependencies
 * instance. The Builder requires dependencies before build. initialize then wraps each dependency
 * getter in a Provider, passes the wrappers to the two Impl factories and wraps each factory in
 * DoubleCheck. Each getter reads its cached provider, so one component builds each object once, on
 * first request, and separate components build separate objects.
 */
package belrevia.feature.phone_number.impl.di;

import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService;
import belrevia.core.network.api.phone_number.PhoneVerifyApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource;
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository;
import belrevia.feature.phone_number.impl.data.PhoneNumberConfirmRepositoryImpl_Factory;
import belrevia.feature.phone_number.impl.data.PhoneNumberDataSourceImpl_Factory;
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneNumberFeatureComponent extends PhoneNumberFeatureComponent {

  /**
   * Holds the DoubleCheck around the repository factory; it is raw, so
   * getPhoneNumberConfirmRepository casts its result to the interface.
   */
  private Provider phoneNumberConfirmRepositoryProvider;

  private Provider phoneNumberDataSourceProvider;

  /**
   * Calling get on these factories directly would build a new instance each time, so all reads go
   * through the DoubleCheck providers above.
   */
  private PhoneNumberConfirmRepositoryImpl_Factory phoneNumberConfirmRepositoryImplFactory;

  private PhoneNumberDataSourceImpl_Factory phoneNumberDataSourceImplFactory;

  private MyProfileDataSourceDependency myProfileDataSourceProvider;

  private PhoneNumberConfirmApiServiceDependency phoneNumberConfirmApiServiceProvider;

  private GlobalNewsDataSourceDependency globalNewsDataSourceProvider;

  private SmsRetrieverDataSourceDependency smsRetrieverDataSourceProvider;

  private PhoneVerifyApiServiceDependency phoneVerifyApiServiceProvider;

  private DaggerPhoneNumberFeatureComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The four wrappers for the repository must exist before create captures them on the next
    // lines; assigning them later would give the factory null references.
    this.myProfileDataSourceProvider = new MyProfileDataSourceDependency(builder.dependencies);
    this.phoneNumberConfirmApiServiceProvider = new PhoneNumberConfirmApiServiceDependency(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceDependency(builder.dependencies);
    this.smsRetrieverDataSourceProvider = new SmsRetrieverDataSourceDependency(builder.dependencies);
    this.phoneNumberConfirmRepositoryImplFactory = PhoneNumberConfirmRepositoryImpl_Factory.create(myProfileDataSourceProvider, phoneNumberConfirmApiServiceProvider, globalNewsDataSourceProvider, smsRetrieverDataSourceProvider);
    // DoubleCheck delays construction until the first get and keeps that instance, so the
    // repository, and the four dependency lookups it makes, happen at most once per component.
    this.phoneNumberConfirmRepositoryProvider = DoubleCheck.provider(phoneNumberConfirmRepositoryImplFactory);
    // The data source needs only the verify API service, so this chain does not depend on the
    // repository chain above.
    this.phoneVerifyApiServiceProvider = new PhoneVerifyApiServiceDependency(builder.dependencies);
    this.phoneNumberDataSourceImplFactory = PhoneNumberDataSourceImpl_Factory.create(phoneVerifyApiServiceProvider);
    this.phoneNumberDataSourceProvider = DoubleCheck.provider(phoneNumberDataSourceImplFactory);
  }

  @Override
  public PhoneNumberConfirmRepository getPhoneNumberConfirmRepository() {
    // The cast relies on PhoneNumberConfirmRepositoryImpl being a PhoneNumberConfirmRepository; on
    // the first call, a null from any of the four dependency getters shows up as a
    // NullPointerException.
    return (PhoneNumberConfirmRepository) phoneNumberConfirmRepositoryProvider.get();
  }

  @Override
  public PhoneNumberDataSource getPhoneNumberDataSource() {
    // The first call reads getPhoneVerifyApiService through its wrapper and builds the data
    // source; later calls return that same object.
    return (PhoneNumberDataSource) phoneNumberDataSourceProvider.get();
  }

  public static final class Builder {
    private PhoneNumberFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if setDependencies was never called;
     * there is no module to fill in here.
     */
    public PhoneNumberFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, PhoneNumberFeatureDependencies.class);
      return new DaggerPhoneNumberFeatureComponent(this);
    }

    public Builder setDependencies(PhoneNumberFeatureDependencies dependencies) {
      // Null is rejected with NullPointerException; a later call replaces the earlier value for
      // any component built after it.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Each wrapper below asks the dependencies object again on every get, with no caching, and turns
   * a null answer into a NullPointerException with a fixed message.
   */
  private static class MyProfileDataSourceDependency implements Provider<MyProfileDataSource> {
    private final PhoneNumberFeatureDependencies dependencies;

    MyProfileDataSourceDependency(PhoneNumberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhoneNumberConfirmApiServiceDependency implements Provider<PhoneNumberConfirmApiService> {
    private final PhoneNumberFeatureDependencies dependencies;

    PhoneNumberConfirmApiServiceDependency(PhoneNumberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PhoneNumberConfirmApiService get() {
      return Preconditions.checkNotNull(dependencies.getPhoneNumberConfirmApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceDependency implements Provider<GlobalNewsDataSource> {
    private final PhoneNumberFeatureDependencies dependencies;

    GlobalNewsDataSourceDependency(PhoneNumberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SmsRetrieverDataSourceDependency implements Provider<SmsRetrieverDataSource> {
    private final PhoneNumberFeatureDependencies dependencies;

    SmsRetrieverDataSourceDependency(PhoneNumberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SmsRetrieverDataSource get() {
      return Preconditions.checkNotNull(dependencies.getSmsRetrieverDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhoneVerifyApiServiceDependency implements Provider<PhoneVerifyApiService> {
    private final PhoneNumberFeatureDependencies dependencies;

    PhoneVerifyApiServiceDependency(PhoneNumberFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PhoneVerifyApiService get() {
      return Preconditions.checkNotNull(dependencies.getPhoneVerifyApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
