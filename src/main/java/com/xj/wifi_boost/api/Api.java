/*
 * Builds the Retrofit service for the backend on first use and hands the same instance to every
 * later caller; replies are parsed from JSON by Gson and come back as RxJava Observables.
 */
package com.xj.wifi_boost.api;

import com.xj.wifi_boost.global.AppConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend service once, on AppConstant.BASE_URL.
 */
public class Api {
    private static ApiService service;

    /**
     * Synchronized so two threads racing on the first call still build only one service.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
