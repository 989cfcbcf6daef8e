/*
 * Holds the monthly tarot menu in five parallel arrays of five entries each. The title, icon
 * drawable, result drawable, code and description at the same index describe one reading area. The
 * drawable names count up from _00 to _04 in index order.
 */
package com.welvevio.sh.unsecalendar.util.data.tarot;

import com.welvevio.sh.unsecalendar.R;

public class MonthlyTarot {
    public String subjectName = "MonthlyTarot";

    public String[] contentList = new String[]{
            "총운",
            "재물운",
            "사업 및 학업운",
            "애정운",
            "건강운"
    };

    public int[] img = new int[]{
            R.drawable.icon_daily_a_214_00,
            R.drawable.icon_daily_a_214_01,
            R.drawable.icon_daily_a_214_02,
            R.drawable.icon_daily_a_214_03,
            R.drawable.icon_daily_a_214_04
    };

    public int[] resultImgList = new int[]{
            R.drawable.res_img_a_214_00,
            R.drawable.res_img_a_214_01,
            R.drawable.res_img_a_214_02,
            R.drawable.res_img_a_214_03,
            R.drawable.res_img_a_214_04
    };

    /**
     * All five entries share the code A214, so only the array index tells the readings apart.
     */
    public String[] btype = new String[]{
            "A214",
            "A214",
            "A214",
            "A214",
            "A214"
    };

    public String[] desc = new String[]{
            "한달의 흐름을 전체적으로 확인하세요.",
            "한달의 재물이 흐름을 확인하세요.",
            "사업/학업에 관한 내용을 확인하세요.",
            "한달의 애정의 흐름을 한눈에 파악",
            "한달중 챙겨야 할 건강을 살펴봅니다."
    };
}
