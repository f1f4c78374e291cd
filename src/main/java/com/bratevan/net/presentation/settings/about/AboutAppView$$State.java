/*
 * Records each AboutAppView call as a ViewCommand and forwards it to the views currently in
 * mViews, so the queue in mViewCommands can decide what a view attached later still receives. Each
 * nested command class keeps the call's arguments in final fields, and its apply replays one view
 * method with them. Every public method builds its command and hands it to beforeApply. If no view
 * is attached it returns early; otherwise it calls the same method on every view and then hands
 * the command to afterApply. All commands use OneExecutionStateStrategy except the one built by
 * showAboutAppSettings, which uses SingleStateStrategy.
 */
package com.bratevan.net.presentation.settings.about;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.bratevan.net.models.entities.settings.about.AboutAppSettings;
import com.bratevan.net.presentation.common.MenuListDialogFragment;

import java.util.Iterator;

/**
 * Implements every AboutAppView call, including the ParentMvpView ones, in one order: wrap the
 * call in a ViewCommand, pass it to beforeApply, call the method on each element of c, then pass it to
 * afterApply.
 */
public  class AboutAppView$$State
  extends MvpViewState<AboutAppView>
  implements AboutAppView
{
  
    /**
     * Wraps changeAppThemeTitle so the call can be kept in the command queue and replayed; apply
     * forwards the stored title to the view it is given.
     */
    public class OnChangeAppThemeTitleCommand
    extends ViewCommand<AboutAppView>
  {
    /**
     * Final and set once in the constructor, so a replay passes the same title as the original
     * call, even when it runs for a view attached afterwards.
     */
    public final String title;
    
    OnChangeAppThemeTitleCommand(String title)
    {
      // With OneExecutionStateStrategy, beforeApply adds the command to the queue and afterApply
      // removes it, so the command stays queued only while no view has run it.
      super("onChangeAppThemeTitle", OneExecutionStateStrategy.class);
      this.title = title;
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.changeAppThemeTitle(title);
    }
  }
  
  /**
   * Only showAboutAppSettings creates this command; apply forwards the stored settings object to
   * showAboutAppSettings.
   */
  public class OnGetAboutAppSettingsCommand
    extends ViewCommand<AboutAppView>
  {
    public final AboutAppSettings settings;
    
    OnGetAboutAppSettingsCommand(AboutAppSettings settings)
    {
      // SingleStateStrategy clears the queue in beforeApply and keeps just this command, and its
      // afterApply removes nothing. The latest settings therefore stay queued for views attached
      // later, while every command queued before it is dropped.
      super("onGetAboutAppSettings", SingleStateStrategy.class);
      this.settings = settings;
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showAboutAppSettings(settings);
    }
  }
  
  /**
   * The tag reads "onHideError", yet apply calls showEmptyState; showEmptyState below is the only
   * method that creates this command.
   */
  public class OnHideErrorCommand
    extends ViewCommand<AboutAppView>
  {
    OnHideErrorCommand()
    {
      super("onHideError", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showEmptyState();
    }
  }
  
  /**
   * Replays hideProgress; created only by hideProgress below.
   */
  public class OnHideProgressCommand
    extends ViewCommand<AboutAppView>
  {
    OnHideProgressCommand()
    {
      super("onHideProgress", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.hideProgress();
    }
  }
  
  /**
   * The tag reads "onLogout", yet apply calls showProgress; showProgress below is the only method
   * that creates this command.
   */
  public class OnLogoutCommand
    extends ViewCommand<AboutAppView>
  {
    OnLogoutCommand()
    {
      super("onLogout", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showProgress();
    }
  }
  
  public class OnShowErrorCommand
    extends ViewCommand<AboutAppView>
  {
    /**
     * Holds the text passed to showError so a later replay shows the same message.
     */
    public final String message;
    
    OnShowErrorCommand(String message)
    {
      super("onShowError", OneExecutionStateStrategy.class);
      this.message = message;
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showError(message);
    }
  }
  
  /**
   * The tag reads "onShowProgress", yet apply calls showContent; showContent below is the only
   * method that creates this command.
   */
  public class OnShowProgressCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowProgressCommand()
    {
      super("onShowProgress", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showContent();
    }
  }
  
  /**
   * This command and the ones after it take no arguments, except OnShowSettingAppThemeCommand, so
   * a replay repeats the call exactly.
   */
  public class OnShowSettingAgreementCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingAgreementCommand()
    {
      super("onShowSettingAgreement", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingAgreement();
    }
  }
  
  public class OnShowSettingAppThemeCommand
    extends ViewCommand<AboutAppView>
  {
    /**
     * Holds the reference passed to showSettingAppTheme, so a later replay hands the view the same
     * MenuData object with whatever contents it has at that time.
     */
    public final MenuListDialogFragment.MenuData menuData;
    
    OnShowSettingAppThemeCommand(MenuListDialogFragment.MenuData menuData)
    {
      super("onShowSettingAppTheme", OneExecutionStateStrategy.class);
      this.menuData = menuData;
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingAppTheme(menuData);
    }
  }
  
  public class OnShowSettingDeveloperCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingDeveloperCommand()
    {
      super("onShowSettingDeveloper", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingDeveloper();
    }
  }
  
  public class OnShowSettingInterfaceLanguageCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingInterfaceLanguageCommand()
    {
      super("onShowSettingInterfaceLanguage", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingInterfaceLanguage();
    }
  }
  
  public class OnShowSettingMetricCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingMetricCommand()
    {
      super("onShowSettingMetric", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingMetric();
    }
  }
  
  public class OnShowSettingPrivacyCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingPrivacyCommand()
    {
      super("onShowSettingPrivacy", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingPrivacy();
    }
  }
  
  public class OnShowSettingReviewsCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingReviewsCommand()
    {
      super("onShowSettingReviews", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingReviews();
    }
  }
  
  public class OnShowSettingStartScreenCommand
    extends ViewCommand<AboutAppView>
  {
    OnShowSettingStartScreenCommand()
    {
      super("onShowSettingStartScreen", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.showSettingStartScreen();
    }
  }
  
  /**
   * Replays onTimeout. Like showError, showProgress, hideProgress, showContent and showEmptyState,
   * onTimeout is not among AboutAppView's own declarations and is inherited through ParentMvpView.
   */
  public class OnTimeoutCommand
    extends ViewCommand<AboutAppView>
  {
    OnTimeoutCommand()
    {
      super("onTimeout", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(AboutAppView mvpView)
    {
      mvpView.onTimeout();
    }
  }
  
  @Override
  public void changeAppThemeTitle(String title)
  {
    OnChangeAppThemeTitleCommand onChangeAppThemeTitleCommand = new OnChangeAppThemeTitleCommand(title);
      // beforeApply gets the command before mViews is checked, so this step runs even when no view is attached.
      this.mViewCommands.beforeApply(onChangeAppThemeTitleCommand);
    // With mViews null or empty the method returns here and afterApply is never called for this command; that
    // second step is reached only when at least one view exists.
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      // Because afterApply is skipped, a one-execution command stays queued after this return, and
      // the next view to attach receives the call once. For example, changeAppThemeTitle("Dark")
      // with no view attached leaves the command queued until a view attaches and runs
      // changeAppThemeTitle("Dark").
      return;
    }
    Iterator iterator = this.mViews.iterator();
    // Each element of c receives the call in iteration order; an exception from one view stops the
    // loop and skips afterApply.
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).changeAppThemeTitle(title);
    }
    // afterApply comes only after all views have handled the call, and every method below keeps this same
    // order.
    this.mViewCommands.afterApply(onChangeAppThemeTitleCommand);
  }
  
  /**
   * Follows the same steps as changeAppThemeTitle with a one-execution command. Calls made while
   * no view is attached build up in the queue and are replayed in order on the next attach, unless
   * showAboutAppSettings clears the queue first.
   */
  @Override
  public void hideProgress()
  {
    OnHideProgressCommand onHideProgressCommand = new OnHideProgressCommand();
      this.mViewCommands.beforeApply(onHideProgressCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).hideProgress();
    }
    this.mViewCommands.afterApply(onHideProgressCommand);
  }
  
  /**
   * Here even the normal path leaves the command queued after afterApply, because
   * SingleStateStrategy removes nothing there. A second call replaces the first, so only the
   * latest settings are replayed.
   */
  @Override
  public void showAboutAppSettings(AboutAppSettings settings)
  {
    OnGetAboutAppSettingsCommand onGetAboutAppSettingsCommand = new OnGetAboutAppSettingsCommand(settings);
      this.mViewCommands.beforeApply(onGetAboutAppSettingsCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showAboutAppSettings(settings);
    }
    this.mViewCommands.afterApply(onGetAboutAppSettingsCommand);
  }
  
  /**
   * Queues OnShowProgressCommand, whose apply calls showContent, so any replay is a showContent
   * call.
   */
  @Override
  public void showContent()
  {
    OnShowProgressCommand onShowProgressCommand = new OnShowProgressCommand();
      this.mViewCommands.beforeApply(onShowProgressCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showContent();
    }
    this.mViewCommands.afterApply(onShowProgressCommand);
  }
  
  /**
   * Queues OnHideErrorCommand, whose apply calls showEmptyState.
   */
  @Override
  public void showEmptyState()
  {
    OnHideErrorCommand onHideErrorCommand = new OnHideErrorCommand();
      this.mViewCommands.beforeApply(onHideErrorCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showEmptyState();
    }
    this.mViewCommands.afterApply(onHideErrorCommand);
  }
  
  /**
   * The message goes both into the command and to each attached view, so a view attached before
   * the command leaves the queue gets the same text.
   */
  @Override
  public void showError(String message)
  {
    OnShowErrorCommand onShowErrorCommand = new OnShowErrorCommand(message);
      this.mViewCommands.beforeApply(onShowErrorCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showError(message);
    }
    this.mViewCommands.afterApply(onShowErrorCommand);
  }
  
  /**
   * Queues OnLogoutCommand, whose apply calls showProgress.
   */
  @Override
  public void showProgress()
  {
    OnLogoutCommand onLogoutCommand = new OnLogoutCommand();
      this.mViewCommands.beforeApply(onLogoutCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showProgress();
    }
    this.mViewCommands.afterApply(onLogoutCommand);
  }
  
  /**
   * Each navigation method from here to showSettingStartScreen passes no data, so a queued copy
   * replays the same call with nothing that can go stale.
   */
  @Override
  public void showSettingAgreement()
  {
    OnShowSettingAgreementCommand onShowSettingAgreementCommand = new OnShowSettingAgreementCommand();
      this.mViewCommands.beforeApply(onShowSettingAgreementCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingAgreement();
    }
    this.mViewCommands.afterApply(onShowSettingAgreementCommand);
  }
  
  /**
   * menuData goes unchanged to both the command and each view; nothing here checks it for null.
   */
  @Override
  public void showSettingAppTheme(MenuListDialogFragment.MenuData menuData)
  {
    OnShowSettingAppThemeCommand onShowSettingAppThemeCommand = new OnShowSettingAppThemeCommand(menuData);
      this.mViewCommands.beforeApply(onShowSettingAppThemeCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingAppTheme(menuData);
    }
    this.mViewCommands.afterApply(onShowSettingAppThemeCommand);
  }
  
  @Override
  public void showSettingDeveloper()
  {
    OnShowSettingDeveloperCommand onShowSettingDeveloperCommand = new OnShowSettingDeveloperCommand();
      this.mViewCommands.beforeApply(onShowSettingDeveloperCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingDeveloper();
    }
    this.mViewCommands.afterApply(onShowSettingDeveloperCommand);
  }
  
  @Override
  public void showSettingInterfaceLanguage()
  {
    OnShowSettingInterfaceLanguageCommand onShowSettingInterfaceLanguageCommand = new OnShowSettingInterfaceLanguageCommand();
      this.mViewCommands.beforeApply(onShowSettingInterfaceLanguageCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingInterfaceLanguage();
    }
    this.mViewCommands.afterApply(onShowSettingInterfaceLanguageCommand);
  }
  
  @Override
  public void showSettingMetric()
  {
    OnShowSettingMetricCommand onShowSettingMetricCommand = new OnShowSettingMetricCommand();
      this.mViewCommands.beforeApply(onShowSettingMetricCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingMetric();
    }
    this.mViewCommands.afterApply(onShowSettingMetricCommand);
  }
  
  /**
   * If a view throws during the loop, afterApply is skipped and the command stays queued for the
   * next view that attaches.
   */
  @Override
  public void showSettingPrivacy()
  {
    OnShowSettingPrivacyCommand onShowSettingPrivacyCommand = new OnShowSettingPrivacyCommand();
      this.mViewCommands.beforeApply(onShowSettingPrivacyCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingPrivacy();
    }
    this.mViewCommands.afterApply(onShowSettingPrivacyCommand);
  }
  
  @Override
  public void showSettingReviews()
  {
    OnShowSettingReviewsCommand onShowSettingReviewsCommand = new OnShowSettingReviewsCommand();
      this.mViewCommands.beforeApply(onShowSettingReviewsCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingReviews();
    }
    this.mViewCommands.afterApply(onShowSettingReviewsCommand);
  }
  
  @Override
  public void showSettingStartScreen()
  {
    OnShowSettingStartScreenCommand onShowSettingStartScreenCommand = new OnShowSettingStartScreenCommand();
      mViewCommands.beforeApply(onShowSettingStartScreenCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).showSettingStartScreen();
    }
      mViewCommands.afterApply(onShowSettingStartScreenCommand);
  }
  
  /**
   * Queues OnTimeoutCommand, whose apply calls onTimeout, so a replay reaches the same method.
   */
  @Override
  public void onTimeout()
  {
    OnTimeoutCommand onTimeoutCommand = new OnTimeoutCommand();
      this.mViewCommands.beforeApply(onTimeoutCommand);
    if ((this.mViews == null) || (this.mViews.isEmpty()))
    {
      return;
    }
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext()) {
      ((AboutAppView)iterator.next()).onTimeout();
    }
    // Runs only after every view in mViews has returned, and it removes this one-execution
    // command, so the command is not replayed on a later attach.
    this.mViewCommands.afterApply(onTimeoutCommand);
  }
}
