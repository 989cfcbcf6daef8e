/*
 * Holds the weekly fortune menu in five parallel arrays of two entries: the star-sign reading at
 * index 0 with code B033 and the zodiac-animal reading at index 1 with code B031.
 */
package com.welvevio.sh.unsecalendar.util.data.unse;

import com.welvevio.sh.unsecalendar.R;

public class WeeklyUnse {
    public String subjectName = "WeeklyUnse";

    public String[] contentList = new String[] {
            "주간 별자리",
            "주간 띠별운세"
    };

    public int[] img = new int[]{
            R.drawable.icon_daily_b_030_00,
            R.drawable.icon_daily_b_031_00
    };

    public int[] resultImgList = new int[]{
            R.drawable.res_img_b_030_00,
            R.drawable.res_img_b_031_00
    };

    public String[] btype = new String[]{
            "B033",
            "B031"
    };

    public String[] desc = new String[] {
            "별자리로 보는 주간운세",
            "띠로 보는 주간운세"
    };
}
