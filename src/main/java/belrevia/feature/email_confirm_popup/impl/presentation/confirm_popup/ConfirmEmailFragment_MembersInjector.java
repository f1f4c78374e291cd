/*
 * Sets the bindings factory on a ConfirmEmailFragment, which needs that field reachable from this
 * package.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup;

public final class ConfirmEmailFragment_MembersInjector {
  private ConfirmEmailFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(ConfirmEmailFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }
}
