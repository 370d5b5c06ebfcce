/*
 * Collects request subscriptions so that one clear() disposes all of them; the container stays
 * usable, so later additions are tracked as before.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.network.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addObserver(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clear() {
        compositeDisposable.clear();
    }
}
