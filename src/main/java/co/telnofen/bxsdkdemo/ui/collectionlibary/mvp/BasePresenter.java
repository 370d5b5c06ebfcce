package co.telnofen.bxsdkdemo.ui.collectionlibary.mvp;

import co.telnofen.bxsdkdemo.ui.collectionlibary.network.rx.RxManager;

/**
 * Holds the attached view; detachView drops it and disposes every request added to rxManager,
 * after which mView is null.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;
    protected RxManager rxManager = new RxManager();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        rxManager.clear();
    }
}
