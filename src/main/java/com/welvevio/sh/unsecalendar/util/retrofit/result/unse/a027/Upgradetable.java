/*
 * Gson model of two strings read from the subtitle and cons keys; either stays null when its key
 * is absent. Subclasses reuse this shape unchanged.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the luck upgrade table.
 */
public class Upgradetable implements Serializable {
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("cons")
    @Expose
    private String cons;

    public String getSubtitle() {
        return subtitle;
    }

    public String getCons() {
        return cons;
    }

}
