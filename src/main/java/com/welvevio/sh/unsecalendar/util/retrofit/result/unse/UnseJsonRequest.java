/*
 * Retrofit interface that GETs a full URL supplied at call time and parses the body into one
 * UnseJson.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UnseJsonRequest {
    @GET
    Call<UnseJson> getJsonResult(@Url String url);
}
