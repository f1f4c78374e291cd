/*
 * Supplies NewMembersWidgetApi by resolving NewMembersWidgetDependencies and handing them to the
 * module's provideNewMembersWidgetApi. create and the constructor both just store the module and
 * provider, and get() then routes through the static proxy. Nothing is cached, so each get()
 * resolves the dependencies and calls the module once more.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.widget.new_members.api.NewMembersWidgetApi;
import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNewMembersWidgetApiFactory implements Factory<NewMembersWidgetApi> {
  private final AndroidModule module;

  private final Provider<NewMembersWidgetDependencies> dependenciesProvider;

  public AndroidModule_ProvideNewMembersWidgetApiFactory(AndroidModule module,
      Provider<NewMembersWidgetDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public NewMembersWidgetApi get() {
    return proxyProvideNewMembersWidgetApi(module, dependenciesProvider);
  }

  public static AndroidModule_ProvideNewMembersWidgetApiFactory create(AndroidModule module,
      Provider<NewMembersWidgetDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideNewMembersWidgetApiFactory(module, dependenciesProvider);
  }

  public static NewMembersWidgetApi proxyProvideNewMembersWidgetApi(AndroidModule instance,
      Provider<NewMembersWidgetDependencies> dependenciesProvider) {
    // The dependencies provider is resolved before the module is called; if that lookup throws,
    // the module is never reached. A null widget API throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideNewMembersWidgetApi(dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewMembersWidgetApi provideNewMembersWidgetApi(AndroidModule instance,
      NewMembersWidgetDependencies dependencies) {
    // Resolved-value counterpart of the proxy above, with the same null check.
    return Preconditions.checkNotNull(instance.provideNewMembersWidgetApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
