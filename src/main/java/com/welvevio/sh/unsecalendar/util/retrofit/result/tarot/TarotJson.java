/*
 * Gson model for a tarot response whose single "tarotresult" field holds a TarotResult, left null
 * when that key is missing.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.tarot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TarotJson implements Serializable {
    @SerializedName("tarotresult")
    @Expose
    private TarotResult tarotresult = null;

    public TarotResult getTarotresult() {
        return tarotresult;
    }

    public void setTarotresult(TarotResult tarotresult) {
        this.tarotresult = tarotresult;
    }

}
