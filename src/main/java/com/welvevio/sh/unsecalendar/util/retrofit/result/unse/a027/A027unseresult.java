/*
 * Holds one decoded a027 response: a list of A027arraydata entries, the todayjisu string, a list
 * of lottonum strings and a list of Upgradetable entries. Gson fills each field from the JSON key
 * named in its @SerializedName, and callers read the values through the getters. The setters let
 * code build or change an instance by hand.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class A027unseresult implements Serializable {
    /**
     * A key missing from the JSON leaves its list at null, so callers must check for null before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("arraydata")
    @Expose
    private List<A027arraydata> arraydata = null;
    @SerializedName("todayjisu")
    @Expose
    private String todayjisu;
    /**
     * The lotto numbers are kept as strings and are not parsed into numbers by this class.
     */
    @SerializedName("lottonum")
    @Expose
    private List<String> lottonum = null;
    @SerializedName("upgradetable")
    @Expose
    private List<Upgradetable> upgradetable = null;

    public List<A027arraydata> getArraydata() {
        return arraydata;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes the caller makes to
     * that list show up through getArraydata.
     */
    public void setArraydata(List<A027arraydata> arraydata) {
        this.arraydata = arraydata;
    }

    public String getTodayjisu() {
        return todayjisu;
    }

    public void setTodayjisu(String todayjisu) {
        this.todayjisu = todayjisu;
    }

    public List<String> getLottonum() {
        return lottonum;
    }

    public void setLottonum(List<String> lottonum) {
        this.lottonum = lottonum;
    }

    public List<Upgradetable> getUpgradetable() {
        return upgradetable;
    }

    public void setUpgradetable(List<Upgradetable> upgradetable) {
        this.upgradetable = upgradetable;
    }

}
