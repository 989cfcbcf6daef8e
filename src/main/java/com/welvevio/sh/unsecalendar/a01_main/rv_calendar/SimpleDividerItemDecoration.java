/*
 * Draws a line from a drawable resource under every RecyclerView child currently laid out,
 * spanning the list's width inside its padding, after the items themselves are drawn.
 */
package com.welvevio.sh.unsecalendar.a01_main.rv_calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor; its intrinsic height sets each line's thickness.
     */
    private final Drawable mDivider;

    //drawable 리소스로 지정한 divider 그리기
    public SimpleDividerItemDecoration(Context context) {
        mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.a_line_divider, null);
    }

    @Override
    //RecyclerView 아이템을 전부 그린 다음 마지막에 divider를 끼워 넣음
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The horizontal bounds are the same for every line, so they are computed once before the
        // loop.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached children are visited, so lines are drawn just for items currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line starts just below the child's bottom margin. For example, a bottom of 200
            // and a margin of 4 with a 2-pixel drawable give a top of 204 and a bottom of 206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            // Logs the computed bounds for every child on each draw pass.
            Log.e("left,top,right,bottom", left+","+top+","+right+","+bottom);
        }
    }
}
