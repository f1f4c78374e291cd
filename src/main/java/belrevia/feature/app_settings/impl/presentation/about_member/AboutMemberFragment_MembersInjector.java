/*
 * Dagger members injector for AboutMemberFragment. injectBindingsFactory writes the given factory
 * straight into the fragment's bindingsFactory field.
 */
package belrevia.feature.app_settings.impl.presentation.about_member;

public final class AboutMemberFragment_MembersInjector {
  private AboutMemberFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(AboutMemberFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }
}
