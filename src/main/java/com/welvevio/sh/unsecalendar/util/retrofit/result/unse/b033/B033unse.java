/*
 * Holds one b033 entry of three strings, subtitle, cons and fcolor, which Gson fills from the JSON
 * keys of the same names. A key missing from the JSON leaves its field null.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b033;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class B033unse implements Serializable {

    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("cons")
    @Expose
    private String cons;
    /**
     * fcolor stays a plain string, and nothing in this class checks its format before it is used.
     */
    @SerializedName("fcolor")
    @Expose
    private String fcolor;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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
