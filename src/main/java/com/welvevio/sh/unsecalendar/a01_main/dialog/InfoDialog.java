/*
 * Full-screen profile editor. It shows the name, sex, birth date and birth time from
 * MainActivity's statics, and opens SexDialog, BornDateDialog or BornTimeDialog to change them.
 * Because the sub-dialogs write straight into those statics, OK copies them together with the
 * typed name into preferences, reloads the current month and refreshes the main screen's texts.
 * Every dismissal reloads the statics from preferences, which discards any edits that were not
 * saved.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.welvevio.sh.unsecalendar.util.retrofit.calendar.LoadCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

public class InfoDialog implements View.OnClickListener{
    private final Context context;
    private Dialog dialog;
    private SharedPreferences pref;

    private EditText et_name;
    private TextView tv_sex, tv_bornDate, tv_bornTime;
    private final RecyclerView rv;
    /**
     * Views owned by MainActivity, passed in so that a save can update its screen.
     */
    private final TextView  tv_name, tv_info, tv_date;

    public InfoDialog(Context context, RecyclerView rv, TextView tv_name, TextView tv_info, TextView tv_date){
        this.context = context;
        this.rv = rv;
        this.tv_name = tv_name;
        this.tv_info = tv_info;
        this.tv_date = tv_date;
    }
    public void set_infoDialog(){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the other dialogs, this one fills the whole screen and keeps the default gravity.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.AnimationPopupStyle;
        dialog.getWindow().setAttributes(params);

        getData();
        initView();

        dialog.show();
        /*닫힐 때 저장된 사주 정보로 MainActivity의 값을 되돌린다*/
        dialog.setOnDismissListener(di -> {
            // These defaults match MainActivity.getData, so an empty store gives the same profile
            // on both screens.
            MainActivity.s_name = pref.getString("name", null);
            MainActivity.s_sex = pref.getString("sex", "M");
            MainActivity.s_year = pref.getInt("year", 1990);
            MainActivity.s_month = pref.getInt("month", 1);
            MainActivity.s_day = pref.getInt("day", 1);
            MainActivity.s_lunar = pref.getInt("lunar", 0);
            MainActivity.s_time = pref.getInt("time", 0);
        });
    }

/*사주 정보가 저장된 환경설정을 가져온다*/
    private void getData(){
        pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private void initView(){
        ImageView btn_close = dialog.findViewById(R.id.btn_close);
        et_name = dialog.findViewById(R.id.et_name);
        tv_sex = dialog.findViewById(R.id.tv_sex);
        tv_bornDate = dialog.findViewById(R.id.tv_bornDate);
        tv_bornTime = dialog.findViewById(R.id.tv_bornTime);
        TextView tv_ok = dialog.findViewById(R.id.ok);

        /*Click Listener*/
        btn_close.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_bornDate.setOnClickListener(this);
        tv_bornTime.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // Shows the current static name, which is null before the first save.
        et_name.setText(MainActivity.s_name);

        // Only "M" and "F" set a label; any other value keeps the layout's text.
        if(MainActivity.s_sex.equals("M")){
            tv_sex.setText("남자");
        }else if(MainActivity.s_sex.equals("F")){
            tv_sex.setText("여자");
        }


        // Uses the same two-digit padding as MainActivity, e.g. day 7 becomes "07 일 ".
        String s_month1 = MainActivity.s_month+" 월 ";
        String s_day1 = MainActivity.s_day+" 일 ";
        if(MainActivity.s_month<10) s_month1 = "0"+MainActivity.s_month+" 월 ";
        if(MainActivity.s_day<10) s_day1 = "0"+MainActivity.s_day+" 일 ";

        String s_bornDate = MainActivity.s_year+" 년 "+s_month1+s_day1+", "+MainActivity.s_data_lunar[MainActivity.s_lunar];
        tv_bornDate.setText(s_bornDate);

        // s_time indexes the thirteen born-time labels.
        String bornTime = MainActivity.s_data_bornTime[MainActivity.s_time];
        tv_bornTime.setText(bornTime);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_close){
            dialog.dismiss();

        }else if(v.getId()==R.id.tv_sex){
            // Each sub-dialog gets the label it updates here. Its changes reach the statics at
            // once but reach preferences only through OK.
            new SexDialog(context, tv_sex).set_sexDialog();

        }else if(v.getId()==R.id.tv_bornDate){
            new BornDateDialog(context, tv_bornDate).set_bornDateDialog();
        }else if(v.getId()==R.id.tv_bornTime){
            new BornTimeDialog(context, tv_bornTime).set_bornTimeDialog();
        }else if(v.getId()==R.id.ok){
            /*최신 사주정보를 공유할 환경설정 데이터를 처리를 위한 메소드 호출*/
            getData();

            // An empty name, or one made only of spaces, counts as missing: "  " becomes "" and
            // shows the toast, while " a " passes and is saved with its spaces.
            if(!et_name.getText().toString().replace(" ","").equals("")) {
                /*유효한 데이터일 경우 호출한 인스턴스에서 초기화한 값을
                 *재확인하여 MainActivity의 값에 최신 정보로 초기화*/
                MainActivity.s_name = et_name.getText().toString();

                /*환경설정에 사주 데이터들을 write*/
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("name", MainActivity.s_name);
                edit.putString("sex", MainActivity.s_sex);
                edit.putInt("year", MainActivity.s_year);
                edit.putInt("month", MainActivity.s_month);
                edit.putInt("day", MainActivity.s_day);
                edit.putInt("lunar", MainActivity.s_lunar);
                edit.putInt("time", MainActivity.s_time);
                edit.apply();
                
                // Reloads the list for today's month and sets the header to match, e.g. month
                // index 2 shows "3월".
                GregorianCalendar calendar = new GregorianCalendar();
                new LoadCalendar(context, rv, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)).loadJson();

                /*MainActivity에 있던 TextView들의 text정보 최신화*/
                tv_name.setText(MainActivity.s_name);
                
                String s_month1 = MainActivity.s_month+" 월 ";
                String s_day1 = MainActivity.s_day+" 일 ";
                if(MainActivity.s_month<10) s_month1 = "0"+MainActivity.s_month+" 월 ";
                if(MainActivity.s_day<10) s_day1 = "0"+MainActivity.s_day+" 일 ";
                
                // Uses the same layout as MainActivity.initView, so both paths produce identical
                // text.
                String s_info = MainActivity.s_data_lunar[MainActivity.s_lunar]+" "+
                                MainActivity.s_year+" 년 "+s_month1+s_day1;
                tv_info.setText(s_info);
                
                String s_tvDate = calendar.get(Calendar.YEAR)+"년 "+(calendar.get(Calendar.MONTH)+1)+"월";
                tv_date.setText(s_tvDate);
                
                dialog.dismiss();
            }else{
                // The dialog stays open so the name can be corrected.
                Toast.makeText(context, "사주 정보를 정확히 입력 해 주세요.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
