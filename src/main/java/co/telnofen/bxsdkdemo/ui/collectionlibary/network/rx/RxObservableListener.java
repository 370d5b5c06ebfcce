/*
 * Observer for one request: subclasses implement onNext for the parsed result, errors go to the
 * view's onRequestError, and completion does nothing.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.network.rx;

import co.telnofen.bxsdkdemo.ui.collectionlibary.mvp.BaseView;

import io.reactivex.observers.DisposableObserver;

public abstract class RxObservableListener<T> extends DisposableObserver<T> {

    private BaseView view;

    public RxObservableListener(BaseView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        view.onRequestError(e);
    }

    @Override
    public void onComplete() {
    }
}
