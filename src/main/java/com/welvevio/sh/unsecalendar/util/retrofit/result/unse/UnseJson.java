/*
 * Gson model for a fortune-result response that holds one optional result object per code. Each
 * field is bound by @SerializedName to the JSON key of the same name, such as "a027unseresult".
 * Any key absent from the response leaves its field null, so a caller reads the getter for the
 * code it asked for and must handle null. Implementing Serializable means Java serialization of an
 * instance also requires the nested result types to be serializable.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse;

import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027.A027unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a101.A101unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a103.A103unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104.A104unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b028.B028unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b030.B030unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b031.B031unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b033.B033unseresult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnseJson implements Serializable {
    @SerializedName("a027unseresult")
    @Expose
    private A027unseresult a027unseresult;
    @SerializedName("b030unseresult")
    @Expose
    private B030unseresult b030unseresult;
    @SerializedName("b033unseresult")
    @Expose
    private B033unseresult b033unseresult;
    @SerializedName("b031unseresult")
    @Expose
    private B031unseresult b031unseresult;
    @SerializedName("a103unseresult")
    @Expose
    private A103unseresult a103unseresult;
    @SerializedName("b028unseresult")
    @Expose
    private B028unseresult b028unseresult;
    @SerializedName("a101unseresult")
    @Expose
    private A101unseresult a101unseresult;
    @SerializedName("a104unseresult")
    @Expose
    private A104unseresult a104unseresult;

    /**
     * Gson fills these fields directly by reflection rather than through the setters, and each
     * getter returns null if its key was not in the parsed JSON.
     */
    public A027unseresult getA027unseresult() {
        return a027unseresult;
    }

    public void setA027unseresult(A027unseresult a027unseresult) {
        this.a027unseresult = a027unseresult;
    }

    public B030unseresult getB030unseresult() {
        return b030unseresult;
    }

    public void setB030unseresult(B030unseresult b030unseresult) {
        this.b030unseresult = b030unseresult;
    }

    public B033unseresult getB033unseresult() {
        return b033unseresult;
    }

    public void setB033unseresult(B033unseresult b033unseresult) {
        this.b033unseresult = b033unseresult;
    }

    public B031unseresult getB031unseresult() {
        return b031unseresult;
    }

    public void setB031unseresult(B031unseresult b031unseresult) {
        this.b031unseresult = b031unseresult;
    }

    public A103unseresult getA103unseresult() {
        return a103unseresult;
    }

    public void setA103unseresult(A103unseresult a103unseresult) {
        this.a103unseresult = a103unseresult;
    }

    public B028unseresult getB028unseresult() {
        return b028unseresult;
    }

    public void setB028unseresult(B028unseresult b028unseresult) {
        this.b028unseresult = b028unseresult;
    }

    public A101unseresult getA101unseresult() {
        return a101unseresult;
    }

    public void setA101unseresult(A101unseresult a101unseresult) {
        this.a101unseresult = a101unseresult;
    }

    public A104unseresult getA104unseresult() {
        return a104unseresult;
    }

    public void setA104unseresult(A104unseresult a104unseresult) {
        this.a104unseresult = a104unseresult;
    }

}
