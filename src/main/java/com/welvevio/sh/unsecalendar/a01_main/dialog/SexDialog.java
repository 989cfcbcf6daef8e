/*
 * Shows a bottom-anchored dialog with male and female radio rows that edits the shared
 * MainActivity.s_sex. getData copies the shared value into the local sex field before initView
 * draws the matching radio images, so the field must be read first. Tapping a row changes only the
 * local copy and the images. OK writes the copy back and shows its label in tv_sex, while cancel
 * closes without touching the shared value.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import java.util.Objects;

public class SexDialog implements View.OnClickListener {
    private final Context context;
    private Dialog dialog;
    private ImageView radioMale, radioFemale;
    private final TextView tv_sex;
    /**
     * Pending choice, set to "M" or "F" by a row tap; it is dropped if the dialog is cancelled.
     */
    private String sex;

    public SexDialog(Context context, TextView tv_sex) {
        this.context = context;
        this.tv_sex = tv_sex;
    }

    public void set_sexDialog(){

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sex);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimationPopupStyle;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);

        getData();
        initView();

        dialog.show();

    }

    private void getData(){

        // MainActivity.s_sex must be non-null by this point, since initView and onClick call
        // equals on this copy.
        sex = MainActivity.s_sex;

    }

    private void initView(){

        TextView ok = dialog.findViewById(R.id.ok);
        TextView cancel = dialog.findViewById(R.id.cancel);
        RelativeLayout rl_male = dialog.findViewById(R.id.rl_male);
        RelativeLayout rl_female = dialog.findViewById(R.id.rl_female);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        rl_male.setOnClickListener(this);
        rl_female.setOnClickListener(this);

        radioMale = dialog.findViewById(R.id.radioMale);
        radioFemale = dialog.findViewById(R.id.radioFemale);

        // Any value other than M or F leaves both images as the layout defines them.
        if (sex.equals("M")){
            radioMale.setImageResource(R.drawable.radio_btn_on);
            radioFemale.setImageResource(R.drawable.radio_btn_off);
        } else if (sex.equals("F")){
            radioMale.setImageResource(R.drawable.radio_btn_off);
            radioFemale.setImageResource(R.drawable.radio_btn_on);
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ok){

            // Writes the Korean label for male or female; the shared value below is updated even
            // when neither branch matched.
            if (sex.equals("M")){
                tv_sex.setText("남자");
            } else if (sex.equals("F")){
                tv_sex.setText("여자");
            }
            MainActivity.s_sex = sex;

            dialog.dismiss();

        } else if (v.getId() == R.id.cancel){

            dialog.dismiss();

        } else if (v.getId() == R.id.rl_male){

            sex = "M";
            // Each row tap swaps both images, so exactly one radio shows as on.
            radioMale.setImageResource(R.drawable.radio_btn_on);
            radioFemale.setImageResource(R.drawable.radio_btn_off);

        } else if (v.getId() == R.id.rl_female){

            sex = "F";
            radioMale.setImageResource(R.drawable.radio_btn_off);
            radioFemale.setImageResource(R.drawable.radio_btn_on);

        }
    }
}
