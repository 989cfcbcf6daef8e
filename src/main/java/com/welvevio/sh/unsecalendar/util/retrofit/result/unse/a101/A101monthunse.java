/*
 * Pairs a title with a list of A101con entries, forming one element of the monthunse array in
 * A101unseresult.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a101;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class A101monthunse implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key is the same as A101con's cons field, but here it names an array of objects
     * rather than a string. It stays null when the key is absent.
     */
    @SerializedName("cons")
    @Expose
    private List<A101con> cons = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<A101con> getCons() {
        return cons;
    }

    public void setCons(List<A101con> cons) {
        this.cons = cons;
    }

}
