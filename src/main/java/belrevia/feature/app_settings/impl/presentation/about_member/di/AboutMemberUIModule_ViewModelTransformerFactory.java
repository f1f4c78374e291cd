/*
 * Turns the module's provideViewModelTransformer method into a provider, with get,
 * provideViewModelTransformer and proxyProvideViewModelTransformer forming one chain that ends in
 * the module call.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di;

import belrevia.feature.app_settings.impl.presentation.about_member.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutMemberUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final AboutMemberUIModule module;

  public AboutMemberUIModule_ViewModelTransformerFactory(AboutMemberUIModule module) {
    this.module = module;
  }

  public static AboutMemberUIModule_ViewModelTransformerFactory create(AboutMemberUIModule module) {
    return new AboutMemberUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(AboutMemberUIModule module) {
    return proxyProvideViewModelTransformer(module);
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(AboutMemberUIModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    // Calls the module each time; reuse of a single instance comes only from the DoubleCheck
    // wrapper in DaggerAboutMemberUIComponent.
    return provideViewModelTransformer(module);
  }
}
