package com.welvevio.sh.unsecalendar.a02_subject.rv_list;

import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;

/**
 * One title of a subject grid: the subject entry, with the date it was opened for.
 */
public class ListRvItem extends SelectedSubject {
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    public int getSelectYear() {
        return selectYear;
    }

    public void setSelectYear(int selectYear) {
        this.selectYear = selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(int selectMonth) {
        this.selectMonth = selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(int selectDay) {
        this.selectDay = selectDay;
    }
}
