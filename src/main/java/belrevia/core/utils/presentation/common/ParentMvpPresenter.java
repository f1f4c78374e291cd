package belrevia.core.utils.presentation.common;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base that holds the subscriptions of its presenter.
 */
public abstract class ParentMvpPresenter<View extends ParentMvpView> extends MvpPresenter<View> {

    private CompositeDisposable disposables = new CompositeDisposable();


    protected void addDisposable(Disposable disposable) {
        // Every disposable added here stays held until onDestroy() runs.
        this.disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), and acts on all disposables added so far.
        this.disposables.dispose();
    }
}
