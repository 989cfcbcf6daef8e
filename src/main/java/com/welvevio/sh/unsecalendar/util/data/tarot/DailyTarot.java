/*
 * Holds the menu data for three daily tarot items in five parallel arrays. The entries at one
 * index give one item's title, icon drawable, result image drawable, code and one-line
 * description.
 */
package com.welvevio.sh.unsecalendar.util.data.tarot;

import com.welvevio.sh.unsecalendar.R;

public class DailyTarot {
    public String subjectName = "DailyTarot";

    public String[] contentList = new String[]{
            "오늘의 타로",
            "오늘의 애정운",
            "속마음 타로"
    };

    public int[] img = new int[]{
            R.drawable.icon_daily_a_213_00,
            R.drawable.icon_daily_a_205_00,
            R.drawable.icon_daily_a_200_00
    };

    public int[] resultImgList = new int[]{
            R.drawable.res_img_a_213_00,
            R.drawable.res_img_a_205_00,
            R.drawable.res_img_a_200_00
    };

    /**
     * Each item here has its own code, unlike the monthly and yearly tarot lists, where one code
     * is shared.
     */
    public String[] btype = new String[]{
            "A213",
            "A205",
            "A200"
    };

    public String[] desc = new String[] {
            "오늘 나의 하루는 어떻게 될까요?",
            "오늘 하루의 애정운을 알아봅니다.",
            "상대가 나를 어떻게 생각하는지 알아보세요."
    };
}
