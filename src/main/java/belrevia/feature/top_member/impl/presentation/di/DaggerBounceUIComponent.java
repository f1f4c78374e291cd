/*
 * Builds the bounce dialog's binder on injection: the module's createBinder gets the module's
 * fragment plus five sources read from the store component, and its result is set on the fragment.
 * Both the store component and the module must be given to the builder before build. Nothing is
 * cached between calls, so each inject call runs createBinder again.
 */
package belrevia.feature.top_member.impl.presentation.di;

import belrevia.feature.top_member.impl.di.BounceComponent;
import belrevia.feature.top_member.impl.presentation.BounceDialogFragment;

import dagger.internal.Preconditions;

public final class DaggerBounceUIComponent implements BounceUIComponent {
  private final BounceComponent bounceComponent;

  private final BounceUIModule bounceUIModule;

  private DaggerBounceUIComponent(Builder builder) {
    this.bounceComponent = builder.bounceComponent;
    this.bounceUIModule = builder.bounceUIModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BounceDialogFragment fragment) {
    injectBounceDialogFragment(fragment);
  }

  private BounceDialogFragment injectBounceDialogFragment(BounceDialogFragment instance) {
    // Every argument and the result are null-checked; a null throws NullPointerException with the
    // message given, before the fragment is touched.
    instance.setBounceBinder(Preconditions.checkNotNull(bounceUIModule.createBinder(
        bounceUIModule.provideFragment(),
        Preconditions.checkNotNull(bounceComponent.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(bounceComponent.getBounceDataSource(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(bounceComponent.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(bounceComponent.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(bounceComponent.getBounceRouter(), "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    private BounceComponent bounceComponent;

    private BounceUIModule bounceUIModule;

    private Builder() {
    }

    public Builder bounceComponent(BounceComponent bounceComponent) {
      // A null argument fails here at once, not later at build.
      this.bounceComponent = Preconditions.checkNotNull(bounceComponent);
      return this;
    }

    public Builder bounceUIModule(BounceUIModule bounceUIModule) {
      this.bounceUIModule = Preconditions.checkNotNull(bounceUIModule);
      return this;
    }

    public BounceUIComponent build() {
      // build throws IllegalStateException naming the missing class when either part was not set.
      Preconditions.checkBuilderRequirement(bounceComponent, BounceComponent.class);
      Preconditions.checkBuilderRequirement(bounceUIModule, BounceUIModule.class);
      return new DaggerBounceUIComponent(this);
    }
  }
}
