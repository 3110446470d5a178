/*
 * Dagger factory whose get builds one of two objects, chosen by kind. With kind 0 it wraps the
 * ApiService from the Provider in source in an ApiServiceHolder. With any other kind it builds a
 * Retrofit instance over a logging OkHttp client. source must match kind, a Provider for 0 and a
 * NetworkModule otherwise, or the casts fail.
 */
package network;

import api.ApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final Object source;

    public ServiceFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.kind) {
            case 0:
                ApiService apiService = (ApiService) ((Provider) this.source).get();
                return new ApiServiceHolder(apiService);
            default:
                ((NetworkModule) this.source).getClass();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs headers and full request and response bodies.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                clientBuilder.connectTimeout(60, timeUnit);
                clientBuilder.readTimeout(60, timeUnit);
                OkHttpClient client = clientBuilder.build();
                // The base URL comes from the api.url system property, with a built-in default;
                // HttpUrl.get rejects a malformed value.
                HttpUrl baseUrl = HttpUrl.get(System.getProperty("api.url", "https://api.example/"));
                List<String> pathSegments = baseUrl.pathSegments();
                // The last path segment is empty only when the URL ends in a slash, e.g. a path
                // /v1/ gives segments v1 and an empty one and passes, while /v1 gives only v1 and
                // fails.
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
                // The scalars converter is added first, so plain string and primitive bodies are
                // handled by it before Gson is tried.
                retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
                Gson gson = new Gson();
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                return retrofitBuilder.build();
        }
    }
}
