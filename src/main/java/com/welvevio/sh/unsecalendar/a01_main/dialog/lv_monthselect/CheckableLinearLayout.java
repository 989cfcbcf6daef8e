/*
 * A list row container that keeps its own checked flag and redraws its radio image and date text
 * colour to match. A ListView that tracks checked items calls setChecked on Checkable rows, so the
 * selection shows without the adapter styling each row.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog.lv_monthselect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;

//선택 상태에 따라 라디오 이미지와 글자색을 바꾸는 레이아웃
public class CheckableLinearLayout extends LinearLayout implements Checkable{

    /**
     * Starts false and changes only through setChecked, since toggle leaves it as it is.
     */
    private boolean isChecked;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        isChecked = false;
    }


    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;

        // Both children are looked up on every call, so the row layout must contain R.id.radio and
        // R.id.dateText.
        ImageView radioImg =  findViewById(R.id.radio);
        TextView dateText = findViewById(R.id.dateText);

        if (checked) {
            radioImg.setImageResource(R.drawable.radio_btn_on);
            dateText.setTextColor(Color.parseColor("#000000"));
        } else {
            radioImg.setImageResource(R.drawable.radio_btn_off);
            dateText.setTextColor(Color.parseColor("#cacaca"));
        }
    }

    @Override
    public void toggle() {

    }
}
