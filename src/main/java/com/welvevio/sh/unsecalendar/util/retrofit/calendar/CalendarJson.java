/*
 * Gson model of one calendar cell with read-only getters. The fields are boxed, so a key absent
 * from the JSON leaves year, month or day null rather than 0.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one calendar grid cell. Day 0 marks a filler cell before the first or after the last day.
 */
public class CalendarJson implements Serializable {
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("daynum")
    @Expose
    private String daynum;
    @SerializedName("sinsal")
    @Expose
    private String sinsal;
    @SerializedName("intromini")
    @Expose
    private String intromini;

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getDay() {
        return day;
    }

    public String getDaynum() {
        return daynum;
    }

    public String getSinsal() {
        return sinsal;
    }

    public String getIntromini() {
        return intromini;
    }

}
