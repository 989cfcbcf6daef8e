/*
 * Holds the Tojeong menu in five parallel arrays of fifteen entries that all carry code A104.
 * Three general sections sit at indexes 0 to 2, then one section per month, from January at 3 to
 * December at 14. The same index across title, icon, result image, code and description describes
 * one section.
 */
package com.welvevio.sh.unsecalendar.util.data.unse;

import com.welvevio.sh.unsecalendar.R;

/**
 * 토정비결
 */
public class ToJeong {
    public String subjectName = "ToJeong";

    /**
     * A month m sits at index m + 2, so for example May is index 7 and December is index 14.
     */
    public String[] contentList = new String[] {
            "총론",
            "운세 활용법",
            "주의사항",
            "1월 월별세운",
            "2월 월별세운",
            "3월 월별세운",
            "4월 월별세운",
            "5월 월별세운",
            "6월 월별세운",
            "7월 월별세운",
            "8월 월별세운",
            "9월 월별세운",
            "10월 월별세운",
            "11월 월별세운",
            "12월 월별세운"
    };

    /**
     * Icons stay distinct per section, running _00 to _14 in index order.
     */
    public int[] img = new int[] {
            R.drawable.icon_daily_a_104_00,
            R.drawable.icon_daily_a_104_01,
            R.drawable.icon_daily_a_104_02,
            R.drawable.icon_daily_a_104_03,
            R.drawable.icon_daily_a_104_04,
            R.drawable.icon_daily_a_104_05,
            R.drawable.icon_daily_a_104_06,
            R.drawable.icon_daily_a_104_07,
            R.drawable.icon_daily_a_104_08,
            R.drawable.icon_daily_a_104_09,
            R.drawable.icon_daily_a_104_10,
            R.drawable.icon_daily_a_104_11,
            R.drawable.icon_daily_a_104_12,
            R.drawable.icon_daily_a_104_13,
            R.drawable.icon_daily_a_104_14
    } ;

    /**
     * Indexes 3 to 14 all reuse res_img_a_104_03, so every month shows the same result image while
     * the first three sections each have their own.
     */
    public int[] resultImgList = new int[] {
            R.drawable.res_img_a_104_00,
            R.drawable.res_img_a_104_01,
            R.drawable.res_img_a_104_02,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03,
            R.drawable.res_img_a_104_03
    } ;

    public String[] btype = new String[]{
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104",
            "A104"
    };

    /**
     * The trailing comma after the December entry adds no element, so the array still has fifteen
     * entries matching the others.
     */
    public String[] desc = new String[] {
            "한 해의 흐름을 전체적으로 정리 하였습니다.",
            "운세 활용에 도움을 드릴 수 있는 내용을 확인하세요.",
            "주의를 요하는 내용들을 확인하세요.",
            "1월의 흐름을 확인 해 보세요",
            "2월의 흐름을 확인 해 보세요",
            "3월의 흐름을 확인 해 보세요",
            "4월의 흐름을 확인 해 보세요",
            "5월의 흐름을 확인 해 보세요",
            "6월의 흐름을 확인 해 보세요",
            "7월의 흐름을 확인 해 보세요",
            "8월의 흐름을 확인 해 보세요",
            "9월의 흐름을 확인 해 보세요",
            "10월의 흐름을 확인 해 보세요",
            "11월의 흐름을 확인 해 보세요",
            "12월의 흐름을 확인 해 보세요",
    };

}
