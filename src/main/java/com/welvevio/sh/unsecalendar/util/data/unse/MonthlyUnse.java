/*
 * Holds the monthly fortune menu in five parallel arrays of eight entries; one index across title,
 * icon, result image, code and description forms one item. Indexes 0 to 6 are A103 items with
 * a-103 drawables _00 to _06. Index 7, the monthly star-sign reading, uses the B028 set.
 */
package com.welvevio.sh.unsecalendar.util.data.unse;

import com.welvevio.sh.unsecalendar.R;

/**
 * 월별 운세
 */
public class MonthlyUnse {
    public String subjectName = "MonthlyUnse";

    public String[] contentList = new String[]{
            "총운",
            "이달의 재물운",
            "이달의 애정운",
            "이달의 길일",
            "이달의 처방전",
            "이달의 건강운",
            "이달의 영업,거래,매매운",
            "월간 별자리"
    };

    /**
     * The trailing comma after the last drawable adds no element, so this array still has eight
     * entries like the others.
     */
    public int[] img = new int[]{
            R.drawable.icon_daily_a_103_00,
            R.drawable.icon_daily_a_103_01,
            R.drawable.icon_daily_a_103_02,
            R.drawable.icon_daily_a_103_03,
            R.drawable.icon_daily_a_103_04,
            R.drawable.icon_daily_a_103_05,
            R.drawable.icon_daily_a_103_06,
            R.drawable.icon_daily_b_028_00,
    };

    public int[] resultImgList = new int[]{
            R.drawable.res_img_a_103_00,
            R.drawable.res_img_a_103_01,
            R.drawable.res_img_a_103_02,
            R.drawable.res_img_a_103_03,
            R.drawable.res_img_a_103_04,
            R.drawable.res_img_a_103_05,
            R.drawable.res_img_a_103_06,
            R.drawable.res_img_b_028_00
    };

    /**
     * Only the last entry differs as B028, so it must stay at index 7 to line up with its b-028
     * drawables.
     */
    public String[] btype = new String[]{
            "A103",
            "A103",
            "A103",
            "A103",
            "A103",
            "A103",
            "A103",
            "B028"
    };

    public String[] desc = new String[]{
            "한달의 흐름을 전체적으로 확인하세요.",
            "한달의 재물이 흐름을 한눈에 확인하세요.",
            "한달의 애정의 흐름을 한눈에 확인하세요.",
            "한달 중 좋은날들만 별도로 표기하였습니다.",
            "좋지 않은 기운을 피해가는 방법을 제시합니다.",
            "지나치게 챙겨도 부족함이 없는것이 건강입니다.",
            "좋은 날들을 활용 해 보시는것은 어떨까요",
            "별자리로 보는 월간운세"
    };
}
