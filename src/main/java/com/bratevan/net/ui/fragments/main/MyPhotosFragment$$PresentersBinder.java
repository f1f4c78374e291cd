/*
 * Tells the MVP library how to create the fragment's one presenter and attach it.
 * getPresenterFields returns a single field descriptor. That descriptor gets its instance from the
 * fragment's createPresenter and writes it into the fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.MyPhotosPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyPhotosFragment$$PresentersBinder extends PresenterBinder<MyPhotosFragment> {

    @Override
    public List getPresenterFields() {
        List<PresenterField<? super MyPhotosFragment>> presenters = new ArrayList<>();

        presenters.add(new myPhotosPresenterBinder());
        return presenters;
    }

    public class myPhotosPresenterBinder extends PresenterField<MyPhotosFragment> {

        public myPhotosPresenterBinder() {
            // Registers the presenter under the tag myPhotosPresenter with LOCAL type and
            // MyPhotosPresenter as its class. The library uses these values when it keeps and
            // reuses the instance.
            super("myPhotosPresenter", PresenterType.LOCAL, null, MyPhotosPresenter.class);
        }

        @Override
        public void bind(MyPhotosFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter always supplies the MyPhotosPresenter built
            // by createPresenter.
            target.presenter = (MyPhotosPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(MyPhotosFragment target) {
            return target.createPresenter();
        }
    }
}
