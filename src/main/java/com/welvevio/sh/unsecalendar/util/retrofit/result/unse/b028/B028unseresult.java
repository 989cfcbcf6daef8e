/*
 * Gson model of three strings from the name, cons and scode keys, exposed only through getters.
 * scode arrives as text, so a caller mapping it to a sign parses it first, for example "11" to 11.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b028;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Star-sign monthly fortune. scode "0" to "11" names the star sign.
 */
public class B028unseresult implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cons")
    @Expose
    private String cons;
    @SerializedName("scode")
    @Expose
    private String scode;

    public String getName() {
        return name;
    }

    public String getCons() {
        return cons;
    }

    public String getScode() {
        return scode;
    }

}
