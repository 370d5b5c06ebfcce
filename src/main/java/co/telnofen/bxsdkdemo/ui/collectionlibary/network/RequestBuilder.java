/*
 * Carries a request's URL, the class its JSON becomes and the listener that gets the result. The
 * setters return this for chaining, and DataManager.httpRequest reads all three through the
 * getters.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.network;

import co.telnofen.bxsdkdemo.ui.collectionlibary.network.rx.RxObservableListener;

public class RequestBuilder<T> {

    public enum HttpType {
        DEFAULT_GET
    }

    public enum ReqType {
        NO_CACHE_MODEL
    }

    /**
     * Fixed at construction; it is also the typed Observer that receives the parsed T.
     */
    private RxObservableListener<T> listener;
    private String url;
    /**
     * Passed to Gson as the target type, so T must match the shape of the JSON.
     */
    private Class<T> transformClass;

    public RequestBuilder(RxObservableListener<T> listener) {
        this.listener = listener;
    }

    public RequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> setTransformClass(Class<T> transformClass) {
        this.transformClass = transformClass;
        return this;
    }

    /**
     * Only a GET without cache is made, so there is nothing to keep.
     */
    public void setHttpTypeAndReqType(HttpType httpType, ReqType reqType) {
    }

    public RxObservableListener<T> getListener() {
        return listener;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getTransformClass() {
        return transformClass;
    }
}
