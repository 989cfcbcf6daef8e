/*
 * Plain mutable holder for one calendar cell: date parts as ints, and daynum, sinsal and intromini
 * as strings, all unset until a caller fills them through the setters.
 */
package com.welvevio.sh.unsecalendar.a01_main.rv_calendar;

/**
 * One calendar grid cell. Day 0 marks a filler cell.
 */
public class CalendarRvItem {
    private int year;
    private int month;
    /**
     * 0 means a filler cell, so check it before treating year, month and day as a real date.
     */
    private int day;
    private String daynum;
    private String sinsal;
    private String intromini;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDaynum() {
        return daynum;
    }

    public void setDaynum(String daynum) {
        this.daynum = daynum;
    }

    public void setSinsal(String sinsal) {
        this.sinsal = sinsal;
    }

    public void setIntromini(String intromini) {
        this.intromini = intromini;
    }
}
