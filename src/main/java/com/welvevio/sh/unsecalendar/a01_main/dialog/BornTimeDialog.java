/*
 * Dialog with one number picker for the birth time slot. It starts at MainActivity.s_time, and on
 * OK it writes the chosen index back to that static field and the matching label to the caller's
 * TextView. Like the date dialog, it does not touch preferences.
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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import java.util.Objects;

public class BornTimeDialog implements View.OnClickListener{
    private final Context context;
    private Dialog dialog;
    private final TextView tv_bornTime;
    private NumberPicker bornTimePicker;
    /**
     * Index into MainActivity.s_data_bornTime, from 0 to 12.
     */
    private int s_bornTime;

    public BornTimeDialog(Context context, TextView tv_bornTime){
        this.context = context;
        this.tv_bornTime = tv_bornTime;
    }
    public void set_bornTimeDialog(){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_borntime);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimationPopupStyle;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);

        // getData runs first because setPicker seeds the picker with s_bornTime.
        getData();
        initView();
        setPicker();

        dialog.show();
    }

    private void getData(){
        s_bornTime = MainActivity.s_time;
    }

    private void initView(){
        TextView tv_ok = dialog.findViewById(R.id.ok),
                 tv_cancel = dialog.findViewById(R.id.cancel);

        /*Click Listener*/
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void setPicker(){
        bornTimePicker = dialog.findViewById(R.id.bornTimePicker);
        bornTimePicker.setMinValue(0);
        // Values 0..12 give thirteen positions, one for each entry of s_data_bornTime.
        bornTimePicker.setMaxValue(12);
        bornTimePicker.setValue(s_bornTime);
        // The picker shows these labels instead of the raw index.
        bornTimePicker.setDisplayedValues(MainActivity.s_data_bornTime);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ok){
            s_bornTime = bornTimePicker.getValue();
            // E.g. picker value 6 shows and stores the seventh label, s_data_bornTime[6].
            String bornTime = MainActivity.s_data_bornTime[s_bornTime];
            tv_bornTime.setText(bornTime);
            // This is saved only if InfoDialog's OK is pressed before that dialog closes.
            MainActivity.s_time = s_bornTime;
            dialog.dismiss();

        }else if(v.getId()==R.id.cancel){
            // Cancel keeps the previous s_time and text.
            dialog.dismiss();
        }
    }
}
