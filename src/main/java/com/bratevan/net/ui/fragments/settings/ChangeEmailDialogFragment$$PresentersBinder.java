/*
 * Tells the MVP library that ChangeEmailDialogFragment has one presenter field. getPresenterFields
 * returns a single descriptor: a LOCAL presenter with no tag, obtained from the fragment's
 * createPresenter and written back into the fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeEmailDialogFragment$$PresentersBinder extends PresenterBinder<ChangeEmailDialogFragment>
{

    public List getPresenterFields()
    {
        ArrayList arraylist = new ArrayList();
        arraylist.add(new settingsChangeEmailPresenterBinder());
        return arraylist;
    }

    public class settingsChangeEmailPresenterBinder extends PresenterField<ChangeEmailDialogFragment>
    {

        public settingsChangeEmailPresenterBinder()
        {
            // Passes the field name, LOCAL type, a null tag and the presenter class.
            super("settingsChangeEmailPresenter", PresenterType.LOCAL, null, SettingsChangeEmailPresenter.class);
        }

        public void bind(ChangeEmailDialogFragment changeemaildialogfragment, MvpPresenter mvppresenter)
        {
            changeemaildialogfragment.presenter = (SettingsChangeEmailPresenter)mvppresenter;
        }

        public MvpPresenter providePresenter(ChangeEmailDialogFragment changeemaildialogfragment)
        {
            // Creation goes through the fragment because the presenter needs a data source
            // argument that only the fragment fetches.
            return changeemaildialogfragment.createPresenter();
        }
    }

}
