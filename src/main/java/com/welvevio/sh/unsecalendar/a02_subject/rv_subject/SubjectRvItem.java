/*
 * Mutable holder tying a Subject to a title, a background colour string and the year, month and
 * day it is shown for; every field starts null or 0 until set.
 */
package com.welvevio.sh.unsecalendar.a02_subject.rv_subject;

import com.welvevio.sh.unsecalendar.util.data.Subject;

/**
 * One subject section: its title, background colour, subject lists and the selected date.
 */
public class SubjectRvItem {
    private Subject subject;
    private String title;
    private String bg_color;
    /**
     * The three select fields default to 0, which is no valid month or day, so an item whose
     * setters were never called carries no usable date.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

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
