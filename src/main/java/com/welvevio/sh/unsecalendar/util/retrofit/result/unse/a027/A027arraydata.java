/*
 * Gson model holding one string read from the cons key; it stays null when the key is missing.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One text section of a daily fortune.
 */
public class A027arraydata implements Serializable {
    @SerializedName("cons")
    @Expose
    private String cons;

    public String getCons() {
        return cons;
    }

}
