package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a103;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One text section of the monthly fortune.
 */
public class A103arraydata implements Serializable {
    @SerializedName("cons")
    @Expose
    private String cons;

    public String getCons() {
        return cons;
    }

}
