/*
 * Sets up the shared app services that every injected screen pulls from. onCreate builds, in
 * order, an OkHttp client that adds the session token, a Gson with a fastjson JSONObject adapter,
 * the Retrofit instance on both, a repository manager, an error handler that toasts failures, and
 * a Glide image loader. It then wraps them in one AppComponent, which getAppComponent returns.
 */
package com.braretia.xuedu;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.AppUtils;
import com.braretia.xuedu.common.view.ToastIos;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application: builds the AppComponent every screen injects from. Requests go through
 * Retrofit on OkHttp to the API base URL, which is the system property "xuedu.api.url" when set,
 * else the string resource api_base_url. A logged-in user's token rides on every request as
 * "Authorization: Bearer <token>".
 */
public class App extends Application implements com.jess.arms.base.App {

    private static final String TAG = "App";

    /**
     * Stays null until onCreate has run, so getAppComponent must not be called before the
     * Application is created.
     */
    private AppComponent appComponent;

    static {
        // Every SmartRefreshLayout pulls down to refresh and up to load more through these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read from UserSession on every request, not captured once, so
                    // logging in or out affects the next call without rebuilding the client.
                    String token = UserSession.getInstance().getUserInfo().getAccess_token();
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any Authorization value the request already carried;
                        // an empty or null token leaves the request untouched.
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Entities are filled field by field, so those without setters or a no-arg constructor
        // fill too. fastjson JSONObject bodies and data go through fastjson, keeping its number
        // types.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(JSONObject.class, new TypeAdapter<JSONObject>() {
                    @Override
                    public void write(JsonWriter out, JSONObject value) throws IOException {
                        // jsonValue writes fastjson's serialized text into the stream as-is, so
                        // the object is not re-encoded as a quoted string.
                        out.jsonValue(value.toJSONString());
                    }

                    @Override
                    public JSONObject read(JsonReader in) {
                        // The token stream is first read into a Gson tree, printed back to JSON
                        // text, then parsed by fastjson; nullSafe() means a JSON null yields a
                        // null JSONObject and never reaches this method.
                        return JSON.parseObject(new JsonParser().parse(in).toString());
                    }
                }.nullSafe())
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("xuedu.api.url", getString(R.string.api_base_url)))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener((context, t) -> {
                    Log.w(TAG, "request failed", t);
                    // The checks run most specific first. For example, an HTTP 500 shows
                    // "服务器异常(500)", a malformed body shows the parse message, and anything else,
                    // such as a timeout, falls through to the generic network message.
                    if (t instanceof HttpException) {
                        ToastIos.getInstance().show("服务器异常(" + ((HttpException) t).code() + ")");
                    } else if (t instanceof JsonParseException) {
                        ToastIos.getInstance().show("数据解析异常");
                    } else {
                        ToastIos.getInstance().show("网络异常，请稍后重试");
                    }
                })
                .build();
        ImageLoader imageLoader = new ImageLoader(new GlideImageLoaderStrategy());

        // Each accessor returns the single instance built above, so all screens share one client,
        // error handler and image loader.
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return App.this;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }
        };
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
