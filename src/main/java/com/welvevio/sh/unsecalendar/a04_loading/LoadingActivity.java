/*
 * Turns a chosen subject into a fortune result. It builds a cache key from the stored profile
 * (sex, birth date, hour and lunar flag) and the requested date, then either reuses a saved unse
 * result or fetches a result from the fortune server with Retrofit. getData does all of this from
 * onCreate. It calls setUrlUnse or setUrlTarot to build jsonUrl before the matching loader, which
 * must come second because it requests jsonUrl. Each success hands an intent for the result screen
 * to LoadAdMob; a failed or empty response shows a toast and closes the screen after 3 s.
 */
package com.welvevio.sh.unsecalendar.a04_loading;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a05_result.TarotResultActivity;
import com.welvevio.sh.unsecalendar.a05_result.UnseResultActivity;
import com.welvevio.sh.unsecalendar.util.LoadAdMob;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;
import com.welvevio.sh.unsecalendar.util.retrofit.result.tarot.TarotJson;
import com.welvevio.sh.unsecalendar.util.retrofit.result.tarot.TarotJsonRequest;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.UnseJson;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.UnseJsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoadingActivity extends AppCompatActivity {
    private SelectedSubject selectedSubject;
    private String[] selectedCardNum;
    /**
     * Received as "position"; forwarded as "resultNum", and for btypes A212 and A214 it also
     * selects the tarot sub-type.
     */
    private int resultPosition;
    /**
     * Set by setUrlUnse or setUrlTarot and read by the loaders, so one of those setters must run
     * first.
     */
    private String jsonUrl;

    /**
     * Profile values read from preferences in getData. Defaults apply when nothing is stored, such
     * as year 1990 and sex "M".
     */
    private int year, month, day, time, lunar;
    /**
     * The requested date from the intent; each part is 0 when its extra is absent.
     */
    private int selectYear, selectMonth, selectDay;
    private String sex;

    /**
     * saveResult is the stored JSON text of the last unse result, and saveResultInfo is the key it
     * must match to be reused.
     */
    private String saveResult, saveResultInfo;

    /**
     * Kept as a field because the unse callback writes to it after getData has returned.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a04_act_loading);

        getData();
        initView();
    }

    private void getData() {
        resultPosition = getIntent().getIntExtra("position", 0);
        selectedSubject = (SelectedSubject)getIntent().getSerializableExtra("selectedSubject");
        // Null when the sender left it out; setUrlTarot reads its length and entries.
        selectedCardNum = getIntent().getStringArrayExtra("selectedCardNum");

        selectYear = getIntent().getIntExtra("selectYear", 0);
        selectMonth = getIntent().getIntExtra("selectMonth", 0);
        selectDay = getIntent().getIntExtra("selectDay", 0);

        //기본 데이터 가져오기
        pref = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        sex = pref.getString("sex", "M");
        year = pref.getInt("year", 1990);
        month = pref.getInt("month", 1);
        day = pref.getInt("day", 1);
        time = pref.getInt("time", 0);
        lunar = pref.getInt("lunar", 0);

        // Null when nothing has been saved yet, which sends control to the fetch branch below.
        saveResult = pref.getString("saveResult", null);
        // This is the cache key. A change to the sex, the birth data, the selected date or the btype
        // forces a new request. Example:
        // "sexMyear1990month1day1time0lunar0selectYear0selectMonth0selectDay0btypeA101".
        saveResultInfo = "sex" + sex + "year" + year + "month" + month + "day" + day + "time" + time + "lunar" + lunar  +
                "selectYear" + selectYear + "selectMonth" + selectMonth + "selectDay" + selectDay + "btype" + selectedSubject.getBtype();

        if(saveResult != null) {
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(saveResult, JsonObject.class);
            // The saved result is reused only if its stored key equals this request's key exactly
            // and its result is a JSON object. Any difference, even another selectDay, falls
            // through to a new request.
            if(json.get("saveResult").getAsJsonObject().get("saveResultInfo").getAsString().equals(saveResultInfo)
                    && json.get("saveResult").getAsJsonObject().get("result").isJsonObject()) {
                Log.e("결과 저장 ", "되어 있음");

                // A cached hit always opens UnseResultActivity. Only the unse callback writes this
                // cache; the tarot callback does not.
                UnseJson uj =  gson.fromJson(json.get("saveResult").getAsJsonObject().get("result").getAsJsonObject(), UnseJson.class);

                Intent intent = new Intent(this, UnseResultActivity.class);
                intent.putExtra("selectedSubject", selectedSubject);
                intent.putExtra("result", uj);
                intent.putExtra("resultNum", resultPosition);

                //광고 띄우고 결과화면 이동.
                LoadAdMob mLoadAdMob = new LoadAdMob();
                mLoadAdMob.loadAd(getApplicationContext(), this, intent);

            } else {
                Log.e("결과 저장 ", "다른 결과임 통신 필요");
                // Chooses the unse or tarot request by subject name. A name not listed here starts
                // no request.
                switch (selectedSubject.getSubjectName()) {
                    case "DailyUnse":
                    case "WeeklyUnse":
                    case "MonthlyUnse":
                    case "NewYear":
                    case "ToJeong":
                        setUrlUnse();
                        loadJsonUnse();
                        break;
                    case "DailyTarot":
                    case "MonthlyTarot":
                    case "YearlyTarot":
                        setUrlTarot();
                        loadJsonTarot();
                        break;
                }
            }
        } else {
            Log.e("결과 저장 ", "안되어 있음 통신 필요");
            // The same dispatch as the mismatch branch above, used when nothing has been saved
            // yet.
            switch (selectedSubject.getSubjectName()) {
                case "DailyUnse":
                case "WeeklyUnse":
                case "MonthlyUnse":
                case "NewYear":
                case "ToJeong":
                    setUrlUnse();
                    loadJsonUnse();
                    break;
                case "DailyTarot":
                case "MonthlyTarot":
                case "YearlyTarot":
                    setUrlTarot();
                    loadJsonTarot();
                    break;
            }
        }
    }

    //json url 설정
    private void setUrlUnse() {
        // bHour is the stored time doubled; for example, time 3 sends bHour=6 and time 0 sends 0.
        int hour = time * 2;
        switch(selectedSubject.getBtype()) {
            // A101 and A104 also send unseYear, set to the selected year. Other btypes get the
            // same query without it.
            case "A101":
            case "A104":
                jsonUrl = getString(R.string.fortune_server) + "/unsecalendar/unseResult210301_aos.asp?bType="
                        + selectedSubject.getBtype() + "&bSex=" + sex + "&bYear=" + year + "&bMonth=" + month + "&bDay=" + day + "&bHour=" + hour  + "&bLunar=" + lunar +
                        "&dYear=" + selectYear + "&dMonth=" + selectMonth + "&dDay=" + selectDay + "&unseYear=" + selectYear;
                break;

            default:
                jsonUrl = getString(R.string.fortune_server) + "/unsecalendar/unseResult210301_aos.asp?bType="
                        + selectedSubject.getBtype() + "&bSex=" + sex + "&bYear=" + year + "&bMonth=" + month + "&bDay=" + day + "&bHour=" + hour  + "&bLunar=" + lunar +
                        "&dYear=" + selectYear + "&dMonth=" + selectMonth + "&dDay=" + selectDay;
            break;
        }
    }

    private void setUrlTarot() {
        // Joins the picks with "!"; for example, {"4","17","0"} gives "4!17!0". A length other
        // than 1 or 3 keeps "0".
        String selectedCard = "0";
        switch(selectedCardNum.length) {
            case 1:
                selectedCard = selectedCardNum[0];
                break;

            case 3:
                selectedCard = selectedCardNum[0] + "!" + selectedCardNum[1] + "!" + selectedCardNum[2];
                break;
        }

        String tarotBtype = null;
        // A212 and A214 get a two-digit suffix from resultPosition; for example, A212 with
        // position 2 gives "A21203". Any other btype is sent unchanged.
        switch(selectedSubject.getBtype()) {
            case "A212":
                switch (resultPosition) {
                    case 0:
                        tarotBtype = "A21201";
                        break;
                    case 1:
                        tarotBtype = "A21202";
                        break;
                    case 2:
                        tarotBtype = "A21203";
                        break;
                    case 3:
                        tarotBtype = "A21204";
                        break;
                    case 4:
                        tarotBtype = "A21205";
                        break;
                }
                break;

            case "A214":
                switch (resultPosition) {
                    case 0:
                        tarotBtype = "A21401";
                        break;
                    case 1:
                        tarotBtype = "A21402";
                        break;
                    case 2:
                        tarotBtype = "A21403";
                        break;
                    case 3:
                        tarotBtype = "A21404";
                        break;
                    case 4:
                        tarotBtype = "A21405";
                        break;
                }
                break;

            default:
                tarotBtype = selectedSubject.getBtype();
                break;
        }
        // Only bType and selectedNum are sent here, so the profile and the date do not affect a
        // tarot request.
        jsonUrl = getString(R.string.fortune_server) + "/unsecalendar/unseResult210301_aos.asp?bType="
                + tarotBtype + "&selectedNum=" + selectedCard;
    }

    private void loadJsonUnse() {
        // A new Retrofit instance is built on each call; the request itself is addressed through
        // the jsonUrl passed to getJsonResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.fortune_server) + "/unsecalendar/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        UnseJsonRequest unseJsonRequest = retrofit.create(UnseJsonRequest.class);
        Call<UnseJson> call = unseJsonRequest.getJsonResult(jsonUrl);

        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the toast and
        // intent work inside are done on the UI thread.
        call.enqueue(new Callback<UnseJson>() {
            @Override
            public void onResponse(Call<UnseJson> call, Response<UnseJson> response_json) {
                // body() is null for a non-2xx status. This callback runs for any HTTP response,
                // so an answer without a body is handled as a failure and not stored.
                UnseJson u_json = response_json.body();
                if (u_json == null) {
                    onFailure(call, new IOException("HTTP " + response_json.code()));
                    return;
                }
                Log.e("파싱 성공했는지 확인", new Gson().toJson(u_json));

                SharedPreferences.Editor editor = pref.edit();
                // Writes the entry in the shape getData reads back (saveResult, holding
                // saveResultInfo and result). apply() stores it in the background and replaces any
                // earlier entry, so only the latest unse result is kept.
                saveResult = "{ saveResult :  { saveResultInfo : " + saveResultInfo + ", result : "+new Gson().toJson(u_json) + "}}";
                editor.putString("saveResult", saveResult);
                editor.apply();

                Intent intent = new Intent(LoadingActivity.this, UnseResultActivity.class);
                intent.putExtra("selectedSubject", selectedSubject);
                intent.putExtra("result", u_json);
                // Sent as "resultNum", although this activity received the value as "position".
                intent.putExtra("resultNum", resultPosition);

                //광고 띄우고 결과화면 이동.
                LoadAdMob mLoadAdMob = new LoadAdMob();
                // The result screen is not started here; the prepared intent and this activity are
                // handed to LoadAdMob.
                mLoadAdMob.loadAd(getApplicationContext(), LoadingActivity.this, intent);
            }

            @Override
            public void onFailure(Call<UnseJson> call, Throwable t) {
                Toast toast = Toast.makeText(getApplicationContext(), "서버에 연결 할 수 없습니다.", Toast.LENGTH_LONG);
                toast.show();

                Handler hd = new Handler(Looper.getMainLooper());
                // Closes this screen 3 s later, after the long toast has been shown; the handler
                // posts to the main looper.
                hd.postDelayed(LoadingActivity.this::finish, 3000);
            }
        });
    }

    private void loadJsonTarot() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.fortune_server) + "/unsecalendar/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TarotJsonRequest tarotJsonRequest = retrofit.create(TarotJsonRequest.class);
        // Follows the same flow as loadJsonUnse, but the result goes to TarotResultActivity
        // together with the picked card numbers, and nothing is cached.
        Call<TarotJson> call = tarotJsonRequest.getJsonResult(jsonUrl);

        call.enqueue(new Callback<TarotJson>() {
            @Override
            public void onResponse(Call<TarotJson> call, Response<TarotJson> response_json) {
                TarotJson t_json = response_json.body();
                if (t_json == null) {
                    // An empty body goes through onFailure, as in loadJsonUnse.
                    onFailure(call, new IOException("HTTP " + response_json.code()));
                    return;
                }
                Log.e("파싱 성공했는지 확인", new Gson().toJson(t_json));

                Intent intent = new Intent(LoadingActivity.this, TarotResultActivity.class);
                intent.putExtra("selectedSubject", selectedSubject);
                intent.putExtra("selectedCardNum", selectedCardNum);
                intent.putExtra("resultNum", resultPosition);
                intent.putExtra("result", t_json);
                //광고 띄우고 결과화면 이동.
                LoadAdMob mLoadAdMob = new LoadAdMob();
                mLoadAdMob.loadAd(getApplicationContext(), LoadingActivity.this, intent);
            }

            @Override
            public void onFailure(Call<TarotJson> call, Throwable t) {
                Toast toast = Toast.makeText(getApplicationContext(), "서버에 연결 할 수 없습니다.", Toast.LENGTH_LONG);
                toast.show();

                Handler hd = new Handler(Looper.getMainLooper());
                hd.postDelayed(LoadingActivity.this::finish, 3000);
            }
        });
    }

    private void initView(){

    }
}
