/*
 * Creates the service once per holder. Gson with serializeNulls writes null map values as JSON
 * nulls, and RxJava 2 adapts each call to an Observable.
 */
package app.config.core

import android.content.Context
import app.base.net.api.ApiService
import cn.seldenor.lpublic.R
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend client; its address is the setting public_base_url.
 */
class ApiHolder(context: Context) {
    /**
     * Retrofit rejects a base address that does not end in a slash.
     */
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(context.getString(R.string.public_base_url))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
}
