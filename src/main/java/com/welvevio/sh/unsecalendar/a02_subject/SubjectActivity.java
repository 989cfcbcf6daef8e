/*
 * Shows the fortune screen for one calendar day. onCreate reads the chosen date and a calendar
 * index from the launching Intent, then loads that day's JSON entry and the user's profile from
 * the app's SharedPreferences. It then fills the header views and builds a vertical list of eight
 * fortune sections. getData must run before initView, because initView and setRv read the fields
 * it sets.
 */
package com.welvevio.sh.unsecalendar.a02_subject;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.welvevio.sh.unsecalendar.a02_subject.rv_subject.SubjectRvAdapter;
import com.welvevio.sh.unsecalendar.util.data.GetDataModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

//운세보기 창
public class SubjectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Profile values read from SharedPreferences; they are combined into the info line.
     */
    private String name;
    private int year, month, day;
    private int lunar;

    /**
     * Date chosen by the caller, passed unchanged into every section so the item screens receive
     * it.
     */
    private int selectYear, selectMonth, selectDay;
    /**
     * The calendar entry at the Intent's position; its daynum, sinsal and intromini fields drive
     * the header.
     */
    private JsonObject subjectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a02_act_subject);

        getData();
        initView();
    }

    private void getData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, so an absent position selects the first calendar entry.
        int position = intent.getIntExtra("position", 0);
        selectYear = getIntent().getIntExtra("selectYear", 0);
        selectMonth = getIntent().getIntExtra("selectMonth", 0);
        selectDay = getIntent().getIntExtra("selectDay", 0);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);

        // calendarJson must already be stored as a JSON array; a missing value or a position
        // outside the array makes the parse or get below throw.
        String calendarJson = sharedPreferences.getString("calendarJson", null);
        JsonArray calendarArray = JsonParser.parseString(calendarJson).getAsJsonArray();
        subjectData = calendarArray.get(position).getAsJsonObject();

        name = sharedPreferences.getString("name", null);
        year = sharedPreferences.getInt("year", 1990);
        month = sharedPreferences.getInt("month", 1);
        day = sharedPreferences.getInt("day", 1);
        // lunar indexes MainActivity.s_data_lunar, so it must be 0 (solar), 1 (lunar) or 2 (leap
        // month). Any other value throws when the info line is built.
        lunar = sharedPreferences.getInt("lunar", 0);
    }

    private void initView() {
        ImageView close = findViewById(R.id.btn_close);
        close.setOnClickListener(this);

        ImageView img = findViewById(R.id.weatherImg);
        // Gives the image the transition name "weatherImg" for shared-element transitions.
        img.setTransitionName("weatherImg");

        // Only the daynum strings "1" through "7" pick an icon; any other value leaves the
        // layout's default image in place.
        switch (subjectData.get("daynum").getAsString()) {
            case "1": img.setImageResource(R.drawable.icon_a_108_08_b); break;

            case "2": img.setImageResource(R.drawable.icon_a_108_06_b); break;
            case "3": img.setImageResource(R.drawable.icon_a_108_05_b); break;
            case "4": img.setImageResource(R.drawable.icon_a_108_04_b); break;

            case "5": img.setImageResource(R.drawable.icon_a_108_03_b); break;
            case "6": img.setImageResource(R.drawable.icon_a_108_02_b); break;
            case "7": img.setImageResource(R.drawable.icon_a_108_01_b); break;
        }

        TextView tvInfo = findViewById(R.id.tv_info);
        TextView tvDate = findViewById(R.id.tv_date);

        // Zero-pads single-digit months and days: month 3 gives "03 월 ", while month 12 stays "12
        // 월 ".
        String strMonth = month + " 월 ";
        String strDay = day + " 일 ";
        if (month < 10) strMonth = "0" + month + " 월 ";
        if (day < 10) strDay = "0" + day + " 일 ";
        tvInfo.setText(name + " " + MainActivity.s_data_lunar[lunar] + " " + year + " 년 " + strMonth + strDay);
        // The selected date is shown without padding, so month 3 appears as 3.
        tvDate.setText(selectYear + ". " + selectMonth + ". " + selectDay);


        TextView description1 = findViewById(R.id.dayDescription1);
        TextView description2 = findViewById(R.id.dayDescription2);
        // An empty sinsal hides the first description line instead of showing blank text.
        if (subjectData.get("sinsal").getAsString().equals(""))
            description1.setVisibility(View.GONE);
        else
            description1.setText(subjectData.get("sinsal").getAsString());
        description2.setText(subjectData.get("intromini").getAsString());

        setRv();
    }

    /**
     * Each section pairs a subject model from GetDataModel with a heading and a colour string that
     * SubjectRvAdapter passes to Color.parseColor; the order of the addItem calls is the order on
     * screen.
     */
    public void setRv() {
        RecyclerView rv = findViewById(R.id.rv);
        SubjectRvAdapter adapter = new SubjectRvAdapter(this);
        adapter.addItem(new GetDataModel("DailyUnse").getSubjectDataModel(), "Daily 운세", "#f2f3f7", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("DailyTarot").getSubjectDataModel(), "Daily 타로", "#f2f3f7", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("WeeklyUnse").getSubjectDataModel(), "Weekly 운세", "#f2f9f7", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("MonthlyUnse").getSubjectDataModel(), "Monthly 운세", "#f7f2f7", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("MonthlyTarot").getSubjectDataModel(), "Monthly 타로", "#f7f2f7", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("YearlyTarot").getSubjectDataModel(), "Yearly 타로", "#faf9ef", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("ToJeong").getSubjectDataModel(), "토정비결", "#faf9ef", selectYear, selectMonth, selectDay);
        adapter.addItem(new GetDataModel("NewYear").getSubjectDataModel(), "신년운세", "#faf9ef", selectYear, selectMonth, selectDay);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the close button registers this listener.
        if (v.getId() == R.id.btn_close) {
            finish();
        }
    }
}
