/*
 * Fetches JSON over HTTP and parses it into the class a RequestBuilder names. getInstance hands
 * out one shared DataManager per DataType. httpRequest takes the builder's URL, transform class
 * and listener.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.db;

import co.telnofen.bxsdkdemo.ui.collectionlibary.network.RequestBuilder;
import co.telnofen.bxsdkdemo.ui.config.ApiUrl;

import com.google.gson.Gson;

import java.util.EnumMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class DataManager {

    public enum DataType {
        RETROFIT
    }

    interface HttpApi {
        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    /**
     * Filled lazily by the synchronized getInstance, so two threads asking for the same type get
     * the same instance.
     */
    private static final Map<DataType, DataManager> INSTANCES = new EnumMap<>(DataType.class);
    /**
     * With no converter factory the API yields raw bodies, which are parsed below with Gson; the
     * call adapter subscribes every request on the io scheduler.
     */
    private HttpApi httpApi = new Retrofit.Builder().baseUrl(ApiUrl.URL_DOMAIN)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(HttpApi.class);
    private Gson gson = new Gson();

    public static synchronized DataManager getInstance(DataType type) {
        DataManager dataManager = INSTANCES.get(type);
        if (dataManager == null) {
            dataManager = new DataManager();
            INSTANCES.put(type, dataManager);
        }
        return dataManager;
    }

    public <T> Disposable httpRequest(final RequestBuilder<T> builder) {
        // The returned Disposable is the builder's listener itself, since subscribeWith returns
        // its argument; disposing it cancels the request.
        return httpApi.get(builder.getUrl())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody body) {
                        // Parsing runs on the io thread, before observeOn moves the result to the
                        // main thread.
                        return gson.fromJson(body.charStream(), builder.getTransformClass());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(builder.getListener());
    }
}
