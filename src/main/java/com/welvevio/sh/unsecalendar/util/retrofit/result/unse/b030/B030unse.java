/*
 * Gson model of one list entry: the year key kept as a string, plus its cons text. Both are null
 * when their keys are missing.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b030;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fortune for one birth year of the zodiac animal.
 */
public class B030unse implements Serializable {
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("cons")
    @Expose
    private String cons;

    public String getYear() {
        return year;
    }

    public String getCons() {
        return cons;
    }

}
