/*
 * Wraps the module's provideView method as a provider of AboutMemberFragment and rejects a null
 * return.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di;

import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutMemberUIModule_FragmentFactory implements Factory<AboutMemberFragment> {
  private final AboutMemberUIModule module;

  public AboutMemberUIModule_FragmentFactory(AboutMemberUIModule module) {
    this.module = module;
  }

  public static AboutMemberUIModule_FragmentFactory create(AboutMemberUIModule module) {
    return new AboutMemberUIModule_FragmentFactory(module);
  }

  public static AboutMemberFragment provideFragment(AboutMemberUIModule module) {
    return proxyProvideFragment(module);
  }

  public static AboutMemberFragment proxyProvideFragment(AboutMemberUIModule instance) {
    // A null from provideView throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AboutMemberFragment get() {
    // Asks the module again on each call; DaggerAboutMemberUIComponent does not wrap this
    // provider, so nothing here is reused.
    return provideFragment(module);
  }
}
