package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b030;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Zodiac animal fortune. ttii "0" to "11" names the animal, unse holds one entry per birth year.
 */
public class B030unseresult implements Serializable {
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("ttii")
    @Expose
    private String ttii;
    @SerializedName("unse")
    @Expose
    private List<B030unse> unse;

    public String getIntro() {
        return intro;
    }

    public String getTtii() {
        return ttii;
    }

    public List<B030unse> getUnse() {
        return unse;
    }

}
