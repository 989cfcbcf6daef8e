/*
 * Holds the yearly tarot menu in five parallel arrays of five entries. The same index across
 * title, icon, result image, code and description forms one reading area, from overall luck at 0
 * to health at 4.
 */
package com.welvevio.sh.unsecalendar.util.data.tarot;

import com.welvevio.sh.unsecalendar.R;

public class YearlyTarot {
    public String subjectName = "YearlyTarot";

    public String[] contentList = new String[]{
            "총운",
            "재물운",
            "사업 및 학업운",
            "애정운",
            "건강운"
    };

    public int[] img = new int[]{
            R.drawable.icon_daily_a_212_00,
            R.drawable.icon_daily_a_212_01,
            R.drawable.icon_daily_a_212_02,
            R.drawable.icon_daily_a_212_03,
            R.drawable.icon_daily_a_212_04
    };

    public int[] resultImgList = new int[]{
            R.drawable.res_img_a_212_00,
            R.drawable.res_img_a_212_01,
            R.drawable.res_img_a_212_02,
            R.drawable.res_img_a_212_03,
            R.drawable.res_img_a_212_04
    };

    /**
     * Every entry carries A212, so a reading area is distinguished by its index, not by its code.
     * Adding an area means extending all five arrays together in the same position.
     */
    public String[] btype = new String[]{
            "A212",
            "A212",
            "A212",
            "A212",
            "A212"
    };

    public String[] desc = new String[]{
            "한 해의 흐름을 전체적으로 확인하세요.",
            "한 해의 재물이 흐름을 확인하세요.",
            "사업/학업에 관한 내용을 확인하세요.",
            "한 해의 애정운을 살펴봅니다.",
            "한 해의 건강운을 살펴봅니다."
    };
}
