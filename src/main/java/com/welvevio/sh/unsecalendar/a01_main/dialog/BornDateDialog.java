/*
 * Dialog for choosing a birth date and a calendar type; it writes the choice to MainActivity's
 * static fields and to a TextView supplied by the caller. It copies the statics into fields,
 * builds a date picker limited to 1930-01-01 through today plus a three-value type picker, and on
 * OK reads both pickers back. Nothing is written to preferences here; InfoDialog either saves
 * these statics or reloads them.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import java.util.Calendar;
import java.util.Objects;

public class BornDateDialog implements View.OnClickListener{
    private final Context context;
    private Dialog dialog;
    private final TextView tv_bornDate;
    private DatePicker bornDatePicker;
    private NumberPicker lunarPicker;

    /**
     * month is 1-based, like MainActivity.s_month; lunar indexes s_data_lunar.
     */
    private int year, month, day, lunar;

    public BornDateDialog(Context context, TextView tv_bornDate){
        this.context = context;
        this.tv_bornDate = tv_bornDate;
    }
    public void set_bornDateDialog(){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_borndate);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimationPopupStyle;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);

        // getData must come before setPicker, which seeds both pickers from these fields.
        getData();
        initView();
        setPicker();

        dialog.show();
    }

    private void getData(){
        year = MainActivity.s_year;
        month = MainActivity.s_month;
        day = MainActivity.s_day;
        lunar = MainActivity.s_lunar;
    }

    private void initView(){
        TextView tv_ok = dialog.findViewById(R.id.ok),
                 tv_cancel = dialog.findViewById(R.id.cancel);

        /*Click Listener*/
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

/*생년월일 피커 초기화*/
    private void setPicker(){
        bornDatePicker = dialog.findViewById(R.id.bornDatePicker);
        lunarPicker = dialog.findViewById(R.id.lunarPicker);

        // max keeps the current time, so the latest date that can be selected is today.
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();

        // Calendar months are 0-based, so 0 here means January.
        min.set(1930, 0, 1);
        bornDatePicker.setMinDate(min.getTime().getTime());
        bornDatePicker.setMaxDate(max.getTimeInMillis());
        // The 0-based picker month is month - 1, e.g. stored 1 becomes 0 and 12 becomes 11.
        bornDatePicker.init(year, month-1, day, (view, year, month, dayOfMonth) -> {});

        /*lunar Picker*/
        lunarPicker.setMinValue(0);
        // Values 0..2 match the three entries of s_data_lunar.
        lunarPicker.setMaxValue(2);
        lunarPicker.setDisplayedValues(MainActivity.s_data_lunar);
        lunarPicker.setValue(lunar);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ok){
            year = bornDatePicker.getYear();
            // Converts back to 1-based, e.g. picker month 11 is stored as 12.
            month = bornDatePicker.getMonth()+1;
            day = bornDatePicker.getDayOfMonth();
            lunar = lunarPicker.getValue();

            String s_month1 = month+" 월 ";
            String s_day1 = day+" 일 ";
            if(month<10) s_month1 = "0"+month+" 월 ";
            if(day<10) s_day1 = "0"+day+" 일 ";

            // E.g. year 1990, month 5, day 9 and type 0 give "1990 년 05 월 09 일 , " followed by
            // s_data_lunar[0].
            String s_bornDate = year+" 년 "+s_month1+s_day1+", "+MainActivity.s_data_lunar[lunar];
            tv_bornDate.setText(s_bornDate);

            // These statics are saved only when InfoDialog's OK runs. Otherwise its dismiss
            // listener reloads the stored values over them.
            MainActivity.s_year = year;
            MainActivity.s_month = month;
            MainActivity.s_day = day;
            MainActivity.s_lunar = lunar;
            dialog.dismiss();
        }else if(v.getId()==R.id.cancel){
            // Cancel leaves both the statics and the TextView unchanged.
            dialog.dismiss();
        }
    }
}
