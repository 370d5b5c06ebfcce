/*
 * Fetches app configuration as a YiFa object and hands it to the view. requestYiFaData builds a
 * request whose listener forwards each onNext result to mView.refreshUI. It configures a
 * non-cached GET that maps the response into YiFa.
 */
package co.telnofen.bxsdkdemo.ui.presenter;

import co.telnofen.bxsdkdemo.ui.collectionlibary.db.DataManager;
import co.telnofen.bxsdkdemo.ui.collectionlibary.network.RequestBuilder;
import co.telnofen.bxsdkdemo.ui.collectionlibary.network.rx.RxObservableListener;
import co.telnofen.bxsdkdemo.ui.contract.WelcomeContract;
import co.telnofen.bxsdkdemo.ui.domain.YiFa;

public class WelcomePresenter extends WelcomeContract.Presenter {

    @Override
    public void requestYiFaData() {
        RequestBuilder<YiFa> requestBuilder = new RequestBuilder<YiFa>(
                new RxObservableListener<YiFa>(mView){
                    @Override
                    public void onNext(YiFa result) {
                        mView.refreshUI(result);
                    }
                });
        requestBuilder.setUrl("http://config.example:8080/biz/getAppConfig?appid=APP_ID_PLACEHOLDER")
                .setTransformClass(YiFa.class)
                .setHttpTypeAndReqType(RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.NO_CACHE_MODEL);
        // Registering with rxManager lets the presenter base track this request alongside its
        // others.
        rxManager.addObserver(DataManager.getInstance(DataManager.DataType.RETROFIT).httpRequest(requestBuilder));
    }
}
