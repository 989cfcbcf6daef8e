/*
 * Bottom sheet dialog that shows and toggles the push notification setting. set_alarmDialog builds
 * the window, reads the stored "push" flag, sets the button image from it and shows the dialog.
 * Each tap on the button flips the in-memory flag, the topic subscription and the stored value
 * together, so the three stay in step.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public class AlarmDialog implements View.OnClickListener{
    private final Context context;
    private Dialog dialog;
    private ImageView btn_alarm;
    private SharedPreferences pref;
    /**
     * Mirrors the stored "push" value ("on" or "off"); it is read once when the dialog opens and
     * updated on each toggle.
     */
    private String pushOnOff = null;

    public AlarmDialog(Context context){
        this.context = context;
    }
    public void set_alarmDialog(){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alarm);
        // A transparent background, full width, wrapped height and bottom gravity make the layout
        // render as a sheet anchored to the bottom of the screen.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimationPopupStyle;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);


        // getData must run before initView, which picks the button image from pushOnOff.
        getData();
        initView();


        dialog.show();
    }

    private void getData(){
        pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        pushOnOff = pref.getString("push", null);
    }

/*오브젝트 초기화*/
    private void initView(){
        TextView tv_ok = dialog.findViewById(R.id.ok);
        btn_alarm = dialog.findViewById(R.id.btn_alarm);

        /*Click Listener*/
        tv_ok.setOnClickListener(this);
        btn_alarm.setOnClickListener(this);

        /*저장된 푸시 수신여부 값에 따라 이미지를 먼저 구성*/
        if(pushOnOff!=null){
            if(pushOnOff.equals("on")){
                btn_alarm.setImageResource(R.drawable.btn_alarm_on);
            }else if(pushOnOff.equals("off")){
                btn_alarm.setImageResource(R.drawable.btn_alarm_off);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ok){
            dialog.dismiss();
        }else if(v.getId()==R.id.btn_alarm){
            SharedPreferences.Editor edit;
            // E.g. when "on" is stored, a tap unsubscribes from "all", writes "off" and swaps to
            // the off image; a second tap reverses each step.
            if(pushOnOff.equals("on")){
                pushOnOff = "off";
                FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
                edit = pref.edit();
                edit.putString("push", "off");
                edit.apply();
                btn_alarm.setImageResource(R.drawable.btn_alarm_off);
            }else if(pushOnOff.equals("off")){
                pushOnOff = "on";
                FirebaseMessaging.getInstance().subscribeToTopic("all");
                edit = pref.edit();
                edit.putString("push", "on");
                edit.apply();
                btn_alarm.setImageResource(R.drawable.btn_alarm_on);
            }
        }
    }
}
