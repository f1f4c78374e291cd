/*
 * Sits between a presenter and its GeoRegionView screens, holding a record of what each screen has
 * been told. Every method wraps its call and arguments in a command object, hands it to the shared
 * mViewCommands history, and then repeats the same call on each view that is currently attached.
 * Each command uses AddToEndStrategy, so the history keeps every call in order. Moxy replays that
 * history through each command's apply method when a view attaches, so a recreated screen catches
 * up on its country, region, city and search state. The nested command classes exist only to hold
 * arguments for that replay.
 */
package com.bratevan.net.mvp.views;

import belrevia.core.utils.presentation.common.ParentMvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

/**
 * mViews and mViewCommands are inherited from MvpViewState. mViews holds the views attached right
 * now. mViewCommands is the stored history that every method below appends to before it forwards
 * the call.
 */
public class GeoRegionView$$State extends MvpViewState<GeoRegionView> implements GeoRegionView {

    @Override
    public void resetGeoList() {
        // A new command is built on each call and never reused, so two calls leave two separate
        // entries in the history.
        ResetGeoListCommand command = new ResetGeoListCommand();
        // beforeApply runs ahead of the attachment check. The command is therefore recorded even
        // when no screen is attached, and that detached case is the one replay exists for. Moving
        // this call below the return would drop any call made while the view is away.
        mViewCommands.beforeApply(command);
        // Null and empty both mean there is no live view. The early return also skips afterApply,
        // so that hook only ever sees commands that were actually delivered to a view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Live views get the call directly here, not through the command's apply. A view that is
        // already attached is not sent the command again by replay.
        for (GeoRegionView attachedView : mViews) {
            attachedView.resetGeoList();
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Holds nothing, because resetGeoList takes no arguments. apply simply repeats the call on
     * whichever view is being restored.
     */
    public class ResetGeoListCommand extends ViewCommand<GeoRegionView> {
        ResetGeoListCommand() {
            // The string is the command's tag. AddToEndStrategy appends whatever the tag is, so
            // calling resetGeoList twice leaves two entries and a restored view receives it twice.
            super("resetGeoList", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.resetGeoList();
        }
    }

    /**
     * The history only grows. A session that calls showCountryList, then showRegionList, then
     * showCountryList again keeps all three commands. A newly attached view replays them in that
     * order and ends on the country list.
     */
    @Override
    public void showCountryList() {
        ShowCountryListCommand command = new ShowCountryListCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showCountryList();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCountryListCommand extends ViewCommand<GeoRegionView> {
        ShowCountryListCommand() {
            super("showCountryList", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showCountryList();
        }
    }

    /**
     * The untyped List is passed through without checks. A null or empty list is recorded and
     * forwarded as it is, and how to handle it is left to the view.
     */
    @Override
    public void setCountries(List countries) {
        SetCountriesCommand command = new SetCountriesCommand(countries);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.setCountries(countries);
        }
        mViewCommands.afterApply(command);
    }

    public class SetCountriesCommand extends ViewCommand<GeoRegionView> {
        /**
         * Holds the same List object the presenter passed, not a copy. Any change made to that
         * list after the call is what a restored view sees on replay.
         */
        public final List countries;

        SetCountriesCommand(List countries) {
            super("setCountries", AddToEndStrategy.class);
            this.countries = countries;
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.setCountries(countries);
        }
    }

    /**
     * Switching to the region list and supplying its data are two separate commands. Replay keeps
     * them in whatever order the presenter called them.
     */
    @Override
    public void showRegionList() {
        ShowRegionListCommand command = new ShowRegionListCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showRegionList();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowRegionListCommand extends ViewCommand<GeoRegionView> {
        ShowRegionListCommand() {
            super("showRegionList", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showRegionList();
        }
    }

    /**
     * Both arguments are kept in one command. On replay, the region list is always paired with the
     * parentName it was sent with.
     */
    @Override
    public void setRegions(String parentName, List regions) {
        SetRegionsCommand command = new SetRegionsCommand(parentName, regions);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.setRegions(parentName, regions);
        }
        mViewCommands.afterApply(command);
    }

    public class SetRegionsCommand extends ViewCommand<GeoRegionView> {
        /**
         * Stored and replayed unchanged, including when it is null.
         */
        public final String parentName;
        public final List regions;

        SetRegionsCommand(String parentName, List regions) {
            super("setRegions", AddToEndStrategy.class);
            this.parentName = parentName;
            this.regions = regions;
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.setRegions(parentName, regions);
        }
    }

    /**
     * Like the other show calls, this only selects a list. The data comes from setCities, recorded
     * as its own entry.
     */
    @Override
    public void showCityList() {
        ShowCityListCommand command = new ShowCityListCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showCityList();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCityListCommand extends ViewCommand<GeoRegionView> {
        ShowCityListCommand() {
            super("showCityList", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showCityList();
        }
    }

    /**
     * Works like setRegions one level down: parentTitle and cities travel as one command. Each
     * call adds a new entry, so stepping through three regions stores three city lists. A restored
     * view applies all three and ends on the last.
     */
    @Override
    public void setCities(String parentTitle, List cities) {
        SetCitiesCommand command = new SetCitiesCommand(parentTitle, cities);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.setCities(parentTitle, cities);
        }
        mViewCommands.afterApply(command);
    }

    public class SetCitiesCommand extends ViewCommand<GeoRegionView> {
        public final String parentTitle;
        public final List cities;

        SetCitiesCommand(String parentTitle, List cities) {
            super("setCities", AddToEndStrategy.class);
            this.parentTitle = parentTitle;
            this.cities = cities;
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.setCities(parentTitle, cities);
        }
    }

    /**
     * There is nothing to capture. The empty-regions state is recorded like any other call, so if
     * setRegions comes after it, the later command takes effect on replay simply by running last.
     */
    @Override
    public void showEmptyRegions() {
        ShowEmptyRegionsCommand command = new ShowEmptyRegionsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showEmptyRegions();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyRegionsCommand extends ViewCommand<GeoRegionView> {
        ShowEmptyRegionsCommand() {
            super("showEmptyRegions", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showEmptyRegions();
        }
    }

    /**
     * Kept independently of setCities. A view restored after both calls gets them in call order,
     * with nothing merged or replaced.
     */
    @Override
    public void showEmptyCities() {
        ShowEmptyCitiesCommand command = new ShowEmptyCitiesCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showEmptyCities();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyCitiesCommand extends ViewCommand<GeoRegionView> {
        ShowEmptyCitiesCommand() {
            super("showEmptyCities", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showEmptyCities();
        }
    }

    /**
     * Setting results and showing them are separate commands. A view restored after
     * setSearchResults but before showSearchResults receives the data with no showSearchResults
     * call.
     */
    @Override
    public void setSearchResults(List geoList) {
        SetSearchResultsCommand command = new SetSearchResultsCommand(geoList);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.setSearchResults(geoList);
        }
        mViewCommands.afterApply(command);
    }

    public class SetSearchResultsCommand extends ViewCommand<GeoRegionView> {
        /**
         * A reference to the caller's list, read again at replay time.
         */
        public final List geoList;

        SetSearchResultsCommand(List geoList) {
            super("setSearchResults", AddToEndStrategy.class);
            this.geoList = geoList;
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.setSearchResults(geoList);
        }
    }

    @Override
    public void showSearchResults() {
        ShowSearchResultsCommand command = new ShowSearchResultsCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showSearchResults();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSearchResultsCommand extends ViewCommand<GeoRegionView> {
        ShowSearchResultsCommand() {
            super("showSearchResults", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showSearchResults();
        }
    }

    /**
     * The message string is captured for replay. A null message is forwarded as null.
     */
    @Override
    public void showNoResults(String message) {
        ShowNoResultsCommand command = new ShowNoResultsCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showNoResults(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowNoResultsCommand extends ViewCommand<GeoRegionView> {
        public final String message;

        ShowNoResultsCommand(String message) {
            super("showNoResults", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showNoResults(message);
        }
    }

    /**
     * Recorded alongside the earlier search commands rather than replacing them, so replay passes
     * through every search state in order.
     */
    @Override
    public void showSearchEmptyState() {
        ShowSearchEmptyStateCommand command = new ShowSearchEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showSearchEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowSearchEmptyStateCommand extends ViewCommand<GeoRegionView> {
        ShowSearchEmptyStateCommand() {
            super("showSearchEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showSearchEmptyState();
        }
    }

    /**
     * This method and the five after it come from the ParentMvpView side of the contract, not from
     * GeoRegionView's own declarations. They are recorded in the same way.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<GeoRegionView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Progress toggles are not collapsed. A show, hide, show sequence stores three commands, and
     * replay ends with showProgress because that entry is last.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.hideProgress();
        }
        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<GeoRegionView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Error messages stay in the history too. A view that attaches after a failure is sent
     * showError again during replay, followed by any calls that came after it.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<GeoRegionView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showContent();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<GeoRegionView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showContent();
        }
    }

    /**
     * The timeout notification is stored with AddToEndStrategy as well. Each timeout reported
     * while no view is attached becomes a separate entry for the next view to receive.
     */
    @Override
    public void onTimeout() {
        OnTimeoutCommand command = new OnTimeoutCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.onTimeout();
        }
        mViewCommands.afterApply(command);
    }

    public class OnTimeoutCommand extends ViewCommand<GeoRegionView> {
        OnTimeoutCommand() {
            super("onTimeout", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.onTimeout();
        }
    }

    /**
     * Like every other method here it appends, so the history keeps growing with each call,
     * including repeated calls with the same effect.
     */
    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (GeoRegionView attachedView : mViews) {
            attachedView.showEmptyState();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyStateCommand extends ViewCommand<GeoRegionView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndStrategy.class);
        }

        @Override
        public void apply(GeoRegionView mvpView) {
            mvpView.showEmptyState();
        }
    }
}
