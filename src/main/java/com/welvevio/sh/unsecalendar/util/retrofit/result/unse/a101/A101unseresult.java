/*
 * Top-level result for a101, in which Gson maps the keyword, arraydata and monthunse JSON arrays
 * into three lists. monthunse nests A101monthunse objects, which in turn nest A101con entries, and
 * any list whose key is absent stays null.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a101;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if the lists and their elements are serializable too. With no
 * serialVersionUID declared, changing the fields changes the computed one, and older serialized
 * copies no longer load.
 */
public class A101unseresult implements Serializable {

    @SerializedName("keyword")
    @Expose
    private List<String> keyword = null;
    @SerializedName("arraydata")
    @Expose
    private List<A101arraydata> arraydata = null;
    @SerializedName("monthunse")
    @Expose
    private List<A101monthunse> monthunse = null;

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public List<A101arraydata> getArraydata() {
        return arraydata;
    }

    public void setArraydata(List<A101arraydata> arraydata) {
        this.arraydata = arraydata;
    }

    public List<A101monthunse> getMonthunse() {
        return monthunse;
    }

    public void setMonthunse(List<A101monthunse> monthunse) {
        this.monthunse = monthunse;
    }

}
