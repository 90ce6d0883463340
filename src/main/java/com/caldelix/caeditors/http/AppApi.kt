/*
 * Declares three suspending Retrofit calls, each answered with a BaseBean whose data Gson fills: a
 * GET of the startup status, a GET of the privacy screen's settings and a form POST of the user's
 * agreement.
 */
package com.caldelix.caeditors.http

import com.caldelix.caeditors.Bean.BaseBean
import com.caldelix.caeditors.Bean.ForceBean
import com.caldelix.caeditors.Bean.PowBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    @GET("api/status")
    suspend fun getPhotoMsg(
        @Query("action") action: String,
        @Query("package") packageName: String
    ): BaseBean<ForceBean>

    @GET("api/settings")
    suspend fun getViewSetting(@Query("package") packageName: String): BaseBean<PowBean>

    @FormUrlEncoded
    @POST("api/agree")
    suspend fun postPrivate(
        @Field("package") packageName: String,
        @Field("type") type: Int
    ): BaseBean<Any>
}
