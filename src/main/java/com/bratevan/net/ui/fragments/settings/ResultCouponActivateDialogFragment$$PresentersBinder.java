/*
 * Declares to the MVP library the single presenter field of ResultCouponActivateDialogFragment. It
 * is one LOCAL descriptor with no tag, and it creates a ResultCouponActivatePresenter with no
 * arguments and stores it in the fragment's presenter field.
 */
package com.bratevan.net.ui.fragments.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter;

import java.util.ArrayList;
import java.util.List;

public class ResultCouponActivateDialogFragment$$PresentersBinder extends PresenterBinder<ResultCouponActivateDialogFragment>
{

    public List getPresenterFields()
    {
        ArrayList arraylist = new ArrayList();
        arraylist.add(new resultCouponActivatePresenterBinder());
        return arraylist;
    }

    public class resultCouponActivatePresenterBinder extends PresenterField<ResultCouponActivateDialogFragment>
    {

        public resultCouponActivatePresenterBinder()
        {
            // Passes the field name, LOCAL type, a null tag and the presenter class.
            super("resultCouponActivatePresenter", PresenterType.LOCAL, null, ResultCouponActivatePresenter.class);
        }

        public void bind(ResultCouponActivateDialogFragment resultcouponactivatedialogfragment, MvpPresenter mvppresenter)
        {
            resultcouponactivatedialogfragment.presenter = (ResultCouponActivatePresenter)mvppresenter;
        }

        public MvpPresenter providePresenter(ResultCouponActivateDialogFragment resultcouponactivatedialogfragment)
        {
            // Never consults the fragment; each call builds a new presenter with no constructor
            // arguments.
            return new ResultCouponActivatePresenter();
        }
    }

}
