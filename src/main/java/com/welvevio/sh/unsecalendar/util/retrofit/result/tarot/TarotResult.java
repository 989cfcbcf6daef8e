package com.welvevio.sh.unsecalendar.util.retrofit.result.tarot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the "tarotresult" object: the reading, and for A212 and A214 at position 0 a second section.
 */
public class TarotResult implements Serializable {
    @SerializedName("cons1")
    @Expose
    private String cons1;
    @SerializedName("cons2")
    @Expose
    private String cons2;

    public String getCons1() {
        return cons1;
    }

    public String getCons2() {
        return cons2;
    }

}
