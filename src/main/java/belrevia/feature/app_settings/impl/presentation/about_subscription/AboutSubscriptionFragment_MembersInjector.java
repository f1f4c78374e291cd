/*
 * Dagger members injector for AboutSubscriptionFragment. Its one static method sets the fragment's
 * bindingsFactory field to the given factory.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription;

public final class AboutSubscriptionFragment_MembersInjector {
  private AboutSubscriptionFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(AboutSubscriptionFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }
}
