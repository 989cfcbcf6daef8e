/*
 * Retrofit interface that GETs a full URL supplied at call time and parses the body into one
 * TarotJson.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.tarot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TarotJsonRequest {
    @GET
    Call<TarotJson> getJsonResult(@Url String url);
}
