/*
 * Fetches one month of calendar entries for the user's saved birth details and shows them in a
 * seven-column RecyclerView grid. loadJson first calls getData to read the profile from
 * SharedPreferences, then builds the query URL and enqueues the request. On success the list is
 * stored in json, rendered by set_calendarRv and cached under "calendarJson". On failure it shows
 * a toast and finishes the hosting Activity four seconds later, so context must be an Activity.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.rv_calendar.CalendarRvAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoadCalendar {

    private final Context context;
    private final int selectYear;
    private final int selectMonth;
    private final RecyclerView rv;
    private String sex;

    /**
     * Profile values filled by getData just before each request.
     */
    private int year, month, day, time, lunar;
    private List<CalendarJson> json;

    public LoadCalendar(Context context, RecyclerView rv, int selectYear, int selectMonth) {
        this.context = context;
        this.rv = rv;
        this.selectYear = selectYear;
        this.selectMonth = selectMonth;
    }

    private void getData() {
        // Missing keys fall back to defaults, giving a male profile born 1990-01-01 with time 0
        // and lunar 0.
        final SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        sex = pref.getString("sex", "M");
        year = pref.getInt("year", 1990);
        month = pref.getInt("month", 1);
        day = pref.getInt("day", 1);
        time = pref.getInt("time", 0);
        lunar = pref.getInt("lunar", 0);
    }

    public void loadJson() {
        getData();       //값 받아오기
        // Retrofit requires a base URL even though the @Url argument below is absolute and
        // replaces it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.calendar_server) + "/unsecalendar/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CalendarRequest service = retrofit.create(CalendarRequest.class);
        // selectMonth is treated as zero-based, so selectMonth 2 becomes dMonth=3 in the query.
        String calendarUrl = context.getString(R.string.calendar_server) + "/unsecalendar/unseResult210301_aos.asp?bType=B041&bSex=" + sex + "&bYear="
                + year + "&bMonth=" + month + "&bDay=" + day + "&bHour=" + time + "&bLunar=" + lunar + "&dYear=" + selectYear + "&dMonth=" + (selectMonth + 1);
        Call<List<CalendarJson>> call = service.getJsonResult(calendarUrl);
        // The request runs in the background, and Retrofit delivers these callbacks on the Android
        // main thread, so touching views and showing toasts here is allowed.
        call.enqueue(new Callback<List<CalendarJson>>() {
            @Override
            public void onResponse(Call<List<CalendarJson>> call, Response<List<CalendarJson>> response) {
                json = response.body();
                // body() is null for a non-2xx status, which is handled as a failure.
                if (json == null) {
                    // A null body, for example from a non-2xx status, goes through the same
                    // failure handling as a network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Log.e("파싱 성공했는지 확인", new Gson().toJson(json));
                set_calendarRv();
                SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("calendarJson", new Gson().toJson(json));
                editor.apply();
            }

            @Override
            public void onFailure(Call<List<CalendarJson>> call, Throwable t) {
                Log.e("에러발생 : ", Objects.toString(t.getMessage()));
                Toast.makeText(context, "서버에 연결 할 수 없습니다.", Toast.LENGTH_LONG).show();
                // The cast fails unless context is an Activity, and the 4000 ms delay leaves the
                // toast visible before the screen closes.
                new Handler(Looper.getMainLooper()).postDelayed(((Activity) context)::finish, 4000);
            }
        });
    }

    /**
     * Must run only after json has been set by a successful response, otherwise json.size()
     * throws.
     */
    public void set_calendarRv() {
        CalendarRvAdapter adapter = new CalendarRvAdapter(context);
        // Seven columns make the entries wrap into a new row after every seventh item.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 7);
        // Adds one adapter item per entry in server order; an empty list leaves the grid empty.
        for (int i = 0; i < json.size(); i++) {
            adapter.addItem(
                    json.get(i).getYear(),
                    json.get(i).getMonth(),
                    json.get(i).getDay(),
                    json.get(i).getDaynum(),
                    json.get(i).getSinsal(),
                    json.get(i).getIntromini()
            );
        }
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

}
