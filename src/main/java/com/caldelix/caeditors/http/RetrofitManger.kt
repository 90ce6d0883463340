/*
 * Builds a new Retrofit API with Gson conversion on each call, reading BASE_URL at that moment.
 */
package com.caldelix.caeditors.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManger {
    fun getApiService(): AppApi = Retrofit.Builder()
        .baseUrl(HttpConstant.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AppApi::class.java)
}
