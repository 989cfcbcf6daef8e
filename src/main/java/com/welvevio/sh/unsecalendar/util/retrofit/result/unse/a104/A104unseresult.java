/*
 * Top-level a104 result that Gson decodes from four JSON arrays: intro, unse_use, unse_careful and
 * month. The month array holds A104month objects, and any array whose key is absent leaves its
 * list null.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class A104unseresult implements Serializable {
    @SerializedName("intro")
    @Expose
    private List<A104intro> intro = null;
    /**
     * The JSON key unse_use differs from the field name unseUse, so renaming the field is harmless
     * but changing the annotation string breaks the mapping. The same holds for unse_careful.
     */
    @SerializedName("unse_use")
    @Expose
    private List<A104unseuse> unseUse = null;
    @SerializedName("unse_careful")
    @Expose
    private List<String> unseCareful = null;
    /**
     * The list keeps the order of the JSON array, so index 0 is the first month object sent.
     */
    @SerializedName("month")
    @Expose
    private List<A104month> month = null;

    public List<A104intro> getIntro() {
        return intro;
    }

    public void setIntro(List<A104intro> intro) {
        this.intro = intro;
    }

    public List<A104unseuse> getUnseUse() {
        return unseUse;
    }

    public void setUnseUse(List<A104unseuse> unseUse) {
        this.unseUse = unseUse;
    }

    public List<String> getUnseCareful() {
        return unseCareful;
    }

    public void setUnseCareful(List<String> unseCareful) {
        this.unseCareful = unseCareful;
    }

    public List<A104month> getMonth() {
        return month;
    }

    public void setMonth(List<A104month> month) {
        this.month = month;
    }

}
