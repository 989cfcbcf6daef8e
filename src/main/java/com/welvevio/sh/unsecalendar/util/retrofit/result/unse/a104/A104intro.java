package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subtitled intro text; the first entry is the headline.
 */
public class A104intro implements Serializable {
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
