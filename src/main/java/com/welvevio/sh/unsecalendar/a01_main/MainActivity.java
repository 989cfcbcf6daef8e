/*
 * Main screen: it loads the saved birth profile from preferences into public static fields, shows
 * the name and birth date, and fills the RecyclerView with the current month through LoadCalendar.
 * The static fields are shared state for the dialogs opened from the buttons, and for those that
 * InfoDialog opens, which read and overwrite them directly. getData must run before initView,
 * because initView reads the statics and the calendar that getData creates.
 */
package com.welvevio.sh.unsecalendar.a01_main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.dialog.AlarmDialog;
import com.welvevio.sh.unsecalendar.a01_main.dialog.InfoDialog;
import com.welvevio.sh.unsecalendar.a01_main.dialog.MonthSelectDialog;
import com.welvevio.sh.unsecalendar.a01_main.rv_calendar.SimpleDividerItemDecoration;
import com.welvevio.sh.unsecalendar.util.BackPressClose;
import com.welvevio.sh.unsecalendar.util.retrofit.calendar.LoadCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_name, tv_info, tv_date;
    private RecyclerView rv;
    private GregorianCalendar calendar;

    /**
     * Birth profile shared with the dialogs. s_lunar indexes s_data_lunar (0..2), s_time indexes
     * s_data_bornTime (0..12), and s_month is 1-based.
     */
    public static int s_day,
                      s_month,
                      s_year,
                      s_lunar,
                      s_time;

    public static String s_name,
                         s_sex;

    public static final String[] s_data_lunar = {"양력","음력","윤달"};

    /**
     * Thirteen labels, one for each born-time picker value from 0 to 12.
     */
    public static String[] s_data_bornTime = {"朝子(00:00~01:30)",
                                              "丑(01:31~03:30)",
                                              "寅(03:31~05:30)",
                                              "卯(05:31~07:30)",
                                              "辰(07:31~09:30)",
                                              "巳(09:31~11:30)",
                                              "午(11:31~13:30)",
                                              "未(13:31~15:30)",
                                              "申(15:31~17:30)",
                                              "酉(17:31~19:30)",
                                              "戌(19:31~21:30)",
                                              "亥(21:31~23:30)",
                                              "夜子(23:31~24:00)"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a01_act_main);


        getData();
        initView();
    }

    /*SharePrefercnes에 저장된 사주정보를 가져오는 메소드*/
    private void getData(){
        // Holds the current date at creation; this one instance sets both the month that is loaded
        // and the header.
        calendar = new GregorianCalendar();

        SharedPreferences pref = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // A null name means no profile has been saved. The other keys fall back to defaults:
        // 1990-01-01, sex "M", type 0 and time 0.
        s_name  = pref.getString("name", null);
        s_sex   = pref.getString("sex", "M");
        s_year  = pref.getInt("year", 1990);
        s_month = pref.getInt("month", 1);
        s_day   = pref.getInt("day", 1);
        s_lunar = pref.getInt("lunar", 0);
        s_time  = pref.getInt("time", 0);
    }

    /*뷰 생성, 초기화*/
    private void initView(){
        ImageView btn_info = findViewById(R.id.btn_info),
                  btn_select = findViewById(R.id.month_select),
                  btn_alarm = findViewById(R.id.btn_alarm);
        tv_name = findViewById(R.id.tv_name);
        tv_info = findViewById(R.id.tv_info);
        tv_date = findViewById(R.id.tv_date);
        rv = findViewById(R.id.rv);
        rv.addItemDecoration(new SimpleDividerItemDecoration(this));

        /*Click Listener*/
        btn_info.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_alarm.setOnClickListener(this);

        /*저장된 이름이 있으면
         *사주 정보를 화면에 반영한다.*/
        if(s_name!=null) {
            tv_name.setText(s_name);

            // Pads to two digits, e.g. month 3 gives "03 월 " and month 11 stays "11 월 ".
            String s_month1 = s_month+" 월 ";
            String s_day1 = s_day+" 일 ";
            if(s_month<10) s_month1 = "0"+s_month+" 월 ";
            if(s_day<10) s_day1 = "0"+s_day+" 일 ";

            String s_info = s_data_lunar[s_lunar]+" "+s_year+" 년 "+s_month1+s_day1;
        tv_info.setText(s_info);
        }

        // Calendar.MONTH is 0-based and goes to LoadCalendar unchanged, while the header adds 1;
        // e.g. March passes 2 to the loader and shows "3월".
        new LoadCalendar(this, rv, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)).loadJson();
        String s_tvDate = calendar.get(Calendar.YEAR)+"년 "+(calendar.get(Calendar.MONTH)+1)+"월";
        tv_date.setText(s_tvDate);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_alarm){
            new AlarmDialog(this).set_alarmDialog();
        }else if(v.getId()==R.id.btn_info){
            // InfoDialog receives these views so it can refresh the list and the header texts
            // after saving.
            new InfoDialog(this, rv, tv_name, tv_info, tv_date).set_infoDialog();
        }else if(v.getId()==R.id.month_select){
            new MonthSelectDialog(this, rv, tv_date).set_monthSelectDialog();
        }
    }

    /*백버튼 처리는 BackPressClose에 맡긴다*/
    private final BackPressClose backPressClose = new BackPressClose(this);

    @Override
    public void onBackPressed() {
        backPressClose.onBackPressed();
    }
}
