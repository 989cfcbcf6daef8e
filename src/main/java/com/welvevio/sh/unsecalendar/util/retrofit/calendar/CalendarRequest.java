/*
 * Retrofit interface that fetches a list of CalendarJson entries from a full URL supplied at call
 * time.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.calendar;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CalendarRequest {
    @GET
    Call<List<CalendarJson>> getJsonResult(@Url String url);
}
