package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class MyProfileView$$State extends MvpViewState<MyProfileView> implements MyProfileView {

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<MyProfileView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<MyProfileView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<MyProfileView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void hideRefreshing() {
        HideRefreshingCommand command = new HideRefreshingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.hideRefreshing();
        }
        mViewCommands.afterApply(command);
    }

    public class HideRefreshingCommand extends ViewCommand<MyProfileView> {
        HideRefreshingCommand() {
            super("hideRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.hideRefreshing();
        }
    }

    @Override
    public void onRefresh() {
        OnRefreshCommand command = new OnRefreshCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.onRefresh();
        }
        mViewCommands.afterApply(command);
    }

    public class OnRefreshCommand extends ViewCommand<MyProfileView> {
        OnRefreshCommand() {
            super("onRefresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.onRefresh();
        }
    }

    @Override
    public void updateAbonement() {
        UpdateAbonementCommand command = new UpdateAbonementCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.updateAbonement();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateAbonementCommand extends ViewCommand<MyProfileView> {
        UpdateAbonementCommand() {
            super("updateAbonement", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateAbonement();
        }
    }

    @Override
    public void openWebPage(String url) {
        OpenWebPageCommand command = new OpenWebPageCommand(url);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.openWebPage(url);
        }
        mViewCommands.afterApply(command);
    }

    public class OpenWebPageCommand extends ViewCommand<MyProfileView> {
        public final String url;

        OpenWebPageCommand(String url) {
            super("openWebPage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.openWebPage(url);
        }
    }

    @Override
    public void showInvisibleMemberDialog() {
        ShowInvisibleMemberDialogCommand command = new ShowInvisibleMemberDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showInvisibleMemberDialog();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowInvisibleMemberDialogCommand extends ViewCommand<MyProfileView> {
        ShowInvisibleMemberDialogCommand() {
            super("showInvisibleMemberDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showInvisibleMemberDialog();
        }
    }

    @Override
    public void updateCounters() {
        UpdateCountersCommand command = new UpdateCountersCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.updateCounters();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateCountersCommand extends ViewCommand<MyProfileView> {
        UpdateCountersCommand() {
            super("updateCounters", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateCounters();
        }
    }

    @Override
    public void showBoldMemberDialog() {
        ShowBoldMemberDialogCommand command = new ShowBoldMemberDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showBoldMemberDialog();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowBoldMemberDialogCommand extends ViewCommand<MyProfileView> {
        ShowBoldMemberDialogCommand() {
            super("showBoldMemberDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showBoldMemberDialog();
        }
    }

    @Override
    public void showBounceDialog() {
        ShowBounceDialogCommand command = new ShowBounceDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showBounceDialog();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowBounceDialogCommand extends ViewCommand<MyProfileView> {
        ShowBounceDialogCommand() {
            super("showBounceDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showBounceDialog();
        }
    }

    @Override
    public void showConfirmSocialNetworkDialog() {
        ShowConfirmSocialNetworkDialogCommand command = new ShowConfirmSocialNetworkDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showConfirmSocialNetworkDialog();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowConfirmSocialNetworkDialogCommand extends ViewCommand<MyProfileView> {
        ShowConfirmSocialNetworkDialogCommand() {
            super("showConfirmSocialNetworkDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showConfirmSocialNetworkDialog();
        }
    }

    @Override
    public void openEmailChange() {
        OpenEmailChangeCommand command = new OpenEmailChangeCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.openEmailChange();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenEmailChangeCommand extends ViewCommand<MyProfileView> {
        OpenEmailChangeCommand() {
            super("openEmailChange", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.openEmailChange();
        }
    }

    @Override
    public void updateMemberInvisible() {
        UpdateMemberInvisibleCommand command = new UpdateMemberInvisibleCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.updateMemberInvisible();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateMemberInvisibleCommand extends ViewCommand<MyProfileView> {
        UpdateMemberInvisibleCommand() {
            super("updateMemberInvisible", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateMemberInvisible();
        }
    }

    @Override
    public void updateMemberBold() {
        UpdateMemberBoldCommand command = new UpdateMemberBoldCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.updateMemberBold();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateMemberBoldCommand extends ViewCommand<MyProfileView> {
        UpdateMemberBoldCommand() {
            super("updateMemberBold", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateMemberBold();
        }
    }

    @Override
    public void updateCoins() {
        UpdateCoinsCommand command = new UpdateCoinsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.updateCoins();
        }
        mViewCommands.afterApply(command);
    }

    public class UpdateCoinsCommand extends ViewCommand<MyProfileView> {
        UpdateCoinsCommand() {
            super("updateCoins", AddToEndStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.updateCoins();
        }
    }

    @Override
    public void showMessageDialog(String message) {
        ShowMessageDialogCommand command = new ShowMessageDialogCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showMessageDialog(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageDialogCommand extends ViewCommand<MyProfileView> {
        public final String message;

        ShowMessageDialogCommand(String message) {
            super("showMessageDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showMessageDialog(message);
        }
    }

    @Override
    public void openProfileEditor() {
        OpenProfileEditorCommand command = new OpenProfileEditorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.openProfileEditor();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenProfileEditorCommand extends ViewCommand<MyProfileView> {
        OpenProfileEditorCommand() {
            super("openProfileEditor", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.openProfileEditor();
        }
    }

    @Override
    public void showProfileMessage(String message) {
        ShowProfileMessageCommand command = new ShowProfileMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (MyProfileView attachedView : mViews) {
            attachedView.showProfileMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProfileMessageCommand extends ViewCommand<MyProfileView> {
        public final String message;

        ShowProfileMessageCommand(String message) {
            super("showProfileMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyProfileView mvpView) {
            mvpView.showProfileMessage(message);
        }
    }
}
