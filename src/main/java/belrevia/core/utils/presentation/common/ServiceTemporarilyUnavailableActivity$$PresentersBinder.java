/*
 * Presenter binder for ServiceTemporarilyUnavailableActivity that declares one presenter field.
 * getPresenterFields returns that field's binder, providePresenter creates a new
 * ServiceUnavailablePresenter, and bind stores it in the activity.
 */
package belrevia.core.utils.presentation.common;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import belrevia.core.utils.presentation.common.mvp.ServiceUnavailablePresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceTemporarilyUnavailableActivity$$PresentersBinder extends PresenterBinder<ServiceTemporarilyUnavailableActivity> {

    public class serviceUnavailablePresenterBinder extends PresenterField<ServiceTemporarilyUnavailableActivity> {
        public serviceUnavailablePresenterBinder() {
            // The field is named serviceUnavailablePresenter, has LOCAL type, a null tag and the
            // ServiceUnavailablePresenter class.
            super("serviceUnavailablePresenter", PresenterType.LOCAL, null, ServiceUnavailablePresenter.class);
        }

        @Override
        public void bind(ServiceTemporarilyUnavailableActivity serviceTemporarilyUnavailableActivity, MvpPresenter mvpPresenter) {
            // This writes the activity's package-visible presenter field directly, which is why
            // the binder sits in the same package.
            serviceTemporarilyUnavailableActivity.presenter = (ServiceUnavailablePresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter providePresenter(ServiceTemporarilyUnavailableActivity serviceTemporarilyUnavailableActivity) {
            return new ServiceUnavailablePresenter();
        }
    }

    @Override
    public List getPresenterFields() {
        // A raw list holding exactly one field binder.
        List presenterBinds = new ArrayList();

        presenterBinds.add(new serviceUnavailablePresenterBinder());
        return presenterBinds;
    }
}
