/*
 * Shows a bottom-anchored dialog listing the current month and the five months after it. On
 * confirm, it loads the chosen month's calendar into the given RecyclerView and writes the month's
 * label into the given TextView. set_monthSelectDialog builds the window, then initView wires the
 * buttons and fills the list through setLv. onClick later reads the list's checked position, so
 * the list must be filled before any click. Confirming is refused with a toast while
 * MainActivity.s_name is null.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.welvevio.sh.unsecalendar.a01_main.dialog.lv_monthselect.MonthSelectLvAdapter;
import com.welvevio.sh.unsecalendar.util.DisplayInfo;
import com.welvevio.sh.unsecalendar.util.retrofit.calendar.LoadCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

public class MonthSelectDialog implements View.OnClickListener {
    private final Context context;
    /**
     * Created anew on each set_monthSelectDialog call; initView, setLv and onClick all look up
     * views in it, so it must be built first.
     */
    private Dialog dialog;
    private ListView lv;
    private final RecyclerView rv;
    private final TextView tv_date;

    public MonthSelectDialog(Context context, RecyclerView rv, TextView tv_date) {
        this.context = context;
        this.rv = rv;
        this.tv_date = tv_date;
    }

    public void set_monthSelectDialog(){

        DisplayInfo displayInfo = new DisplayInfo(context);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_monthselect);
        // Clearing the window background lets the layout's own shape show. requireNonNull throws
        // here if the dialog has no window, and the later getWindow calls rely on that.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the height DisplayInfo reports, truncated to int: for example, 1920
        // gives 1344 pixels, while the width fills the screen.
        params.height = (int)(displayInfo.getHeight() * .7);
        params.windowAnimations = R.style.AnimationPopupStyle;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);

        getData();
        initView();

        dialog.show();

    }

    private void getData(){

    }

    private void initView(){

        TextView ok = dialog.findViewById(R.id.ok);
        TextView cancel = dialog.findViewById(R.id.cancel);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        setLv();

    }

    public void setLv(){

        lv = dialog.findViewById(R.id.lv);

        MonthSelectLvAdapter adapter = new MonthSelectLvAdapter(context);

        GregorianCalendar newDate = new GregorianCalendar();

        // Six labels, starting at the current month. add rolls the year over, so from month 11 of
        // year Y the labels read Y년 11월, Y년 12월, Y+1년 1월 and so on.
        for (int i=0; i<6; i++){
            adapter.addItem(newDate.get(Calendar.YEAR)+"년 "+(newDate.get(Calendar.MONTH)+1)+"월");
            newDate.add(Calendar.MONTH, 1);
        }

        lv.setAdapter(adapter);

        // 디폴트 체크상태
        lv.setItemChecked(0, true);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ok){

            if(MainActivity.s_name == null){
                Toast.makeText(context, "생년월일 정보를 먼저 입력 해 주세요.", Toast.LENGTH_LONG).show();
            }
            else {
                GregorianCalendar newDate = new GregorianCalendar();
                // Row p was labelled p months ahead of now, so adding the checked position to a
                // fresh calendar lands on the same month as that row's label.
                newDate.add(Calendar.MONTH, lv.getCheckedItemPosition());

                // LoadCalendar gets Calendar's zero-based month, while the label below adds one
                // for display.
                new LoadCalendar(context, rv, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH)).loadJson();
                String str_date = newDate.get(Calendar.YEAR) +"년 "+ (newDate.get(Calendar.MONTH) + 1) +"월";

                tv_date.setText(str_date);
            }
            // The dialog closes whether or not the calendar was loaded.
            dialog.dismiss();

        } else if (v.getId() == R.id.cancel){
            dialog.dismiss();
        }

    }
}
