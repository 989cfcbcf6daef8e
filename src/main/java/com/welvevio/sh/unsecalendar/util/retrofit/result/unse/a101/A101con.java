/*
 * Holds one entry of a month's cons list: a dayscore, a cons text and an fcolor value, each kept
 * as the raw string from the JSON key of the same name. A101monthunse holds a list of these, and
 * Gson creates them while decoding that list.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a101;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class A101con implements Serializable {
    /**
     * dayscore is a String, so any arithmetic on it needs a parse that can fail on empty or
     * non-numeric input.
     */
    @SerializedName("dayscore")
    @Expose
    private String dayscore;
    @SerializedName("cons")
    @Expose
    private String cons;
    @SerializedName("fcolor")
    @Expose
    private String fcolor;

    public String getDayscore() {
        return dayscore;
    }

    public void setDayscore(String dayscore) {
        this.dayscore = dayscore;
    }

    public String getCons() {
        return cons;
    }

    public void setCons(String cons) {
        this.cons = cons;
    }

    public String getFcolor() {
        return fcolor;
    }

    public void setFcolor(String fcolor) {
        this.fcolor = fcolor;
    }

}
