/*
 * Gson model of a star-sign result: name, intro and scode strings, plus a list of B033unse entries
 * from the unse key, all read-only through getters.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b033;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Weekly star-sign fortune. scode "0" to "11" names the star sign, unse holds the scored topics.
 */
public class B033unseresult implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("intro")
    @Expose
    private String intro;
    @SerializedName("scode")
    @Expose
    private String scode;
    /**
     * Null, not empty, when the JSON has no unse key, so check before iterating.
     */
    @SerializedName("unse")
    @Expose
    private List<B033unse> unse;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getScode() {
        return scode;
    }

    public List<B033unse> getUnse() {
        return unse;
    }

}
