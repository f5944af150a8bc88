/*
 * Caches one Retrofit instance on first request, and the synchronized getter stops concurrent
 * first callers from building two.
 */
package com.rsa.digitalguru.Retrofit;

import retrofit2.Retrofit;

/**
 * One Retrofit client for the whole app, built as App.createRestAdaptorForGingerBox builds it.
 */
public class APIClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new App().createRetrofit();
        }
        return retrofit;
    }
}
