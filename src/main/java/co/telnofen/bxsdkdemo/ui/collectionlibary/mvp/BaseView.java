/*
 * Implemented by views whose requests report failures through onRequestError.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.mvp;

public interface BaseView {

    void onRequestError(Throwable e);
}
