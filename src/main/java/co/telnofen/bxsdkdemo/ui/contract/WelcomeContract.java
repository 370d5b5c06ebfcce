/*
 * MVP contract for the welcome screen: the presenter, typed to WelcomeView through BasePresenter,
 * implements requestYiFaData and hands the loaded YiFa to refreshUI.
 */
package co.telnofen.bxsdkdemo.ui.contract;

import co.telnofen.bxsdkdemo.ui.collectionlibary.mvp.BasePresenter;
import co.telnofen.bxsdkdemo.ui.collectionlibary.mvp.BaseView;
import co.telnofen.bxsdkdemo.ui.domain.YiFa;

public interface WelcomeContract {

    interface WelcomeView extends BaseView {

        void refreshUI(YiFa bean);

    }

    abstract class Presenter extends BasePresenter<WelcomeView> {
        public abstract void requestYiFaData();
    }

}
