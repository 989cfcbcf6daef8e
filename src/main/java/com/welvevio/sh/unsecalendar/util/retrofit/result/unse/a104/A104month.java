/*
 * Holds one element of the month array in A104unseresult as eight subtitle and cons text pairs,
 * numbered 0 to 7. Gson fills each field from the JSON key of the same name, so the pairs are
 * separate fields and not a list. Code reading them must call the getter for each index, and the
 * fixed field set caps the count at eight pairs.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class A104month implements Serializable {
    /**
     * The index digit links a subtitle to its cons: for pair 3, getSubtitle3 and getCons3 read the
     * values of the JSON keys subtitle3 and cons3.
     */
    @SerializedName("subtitle0")
    @Expose
    private String subtitle0;
    @SerializedName("cons0")
    @Expose
    private String cons0;
    @SerializedName("subtitle1")
    @Expose
    private String subtitle1;
    @SerializedName("cons1")
    @Expose
    private String cons1;
    @SerializedName("subtitle2")
    @Expose
    private String subtitle2;
    @SerializedName("cons2")
    @Expose
    private String cons2;
    @SerializedName("subtitle3")
    @Expose
    private String subtitle3;
    @SerializedName("cons3")
    @Expose
    private String cons3;
    @SerializedName("subtitle4")
    @Expose
    private String subtitle4;
    @SerializedName("cons4")
    @Expose
    private String cons4;
    /**
     * When a month object carries only pairs 0 to 4, subtitle5 through cons7 stay null, so each
     * getter result needs a null check before display.
     */
    @SerializedName("subtitle5")
    @Expose
    private String subtitle5;
    @SerializedName("cons5")
    @Expose
    private String cons5;
    @SerializedName("subtitle6")
    @Expose
    private String subtitle6;
    @SerializedName("cons6")
    @Expose
    private String cons6;
    /**
     * A ninth pair sent as subtitle8 or cons8 has no matching field, and Gson skips it without
     * error while decoding.
     */
    @SerializedName("subtitle7")
    @Expose
    private String subtitle7;
    @SerializedName("cons7")
    @Expose
    private String cons7;

    /**
     * The getters and setters read and write the fields directly with no checks, so any string
     * passes through unchanged, including empty or null ones.
     */
    public String getSubtitle0() {
        return subtitle0;
    }

    public void setSubtitle0(String subtitle0) {
        this.subtitle0 = subtitle0;
    }

    public String getCons0() {
        return cons0;
    }

    public void setCons0(String cons0) {
        this.cons0 = cons0;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public String getCons1() {
        return cons1;
    }

    public void setCons1(String cons1) {
        this.cons1 = cons1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getCons2() {
        return cons2;
    }

    public void setCons2(String cons2) {
        this.cons2 = cons2;
    }

    public String getSubtitle3() {
        return subtitle3;
    }

    public void setSubtitle3(String subtitle3) {
        this.subtitle3 = subtitle3;
    }

    public String getCons3() {
        return cons3;
    }

    public void setCons3(String cons3) {
        this.cons3 = cons3;
    }

    public String getSubtitle4() {
        return subtitle4;
    }

    public void setSubtitle4(String subtitle4) {
        this.subtitle4 = subtitle4;
    }

    public String getCons4() {
        return cons4;
    }

    public void setCons4(String cons4) {
        this.cons4 = cons4;
    }

    public String getSubtitle5() {
        return subtitle5;
    }

    public void setSubtitle5(String subtitle5) {
        this.subtitle5 = subtitle5;
    }

    public String getCons5() {
        return cons5;
    }

    public void setCons5(String cons5) {
        this.cons5 = cons5;
    }

    public String getSubtitle6() {
        return subtitle6;
    }

    public void setSubtitle6(String subtitle6) {
        this.subtitle6 = subtitle6;
    }

    public String getCons6() {
        return cons6;
    }

    public void setCons6(String cons6) {
        this.cons6 = cons6;
    }

    public String getSubtitle7() {
        return subtitle7;
    }

    public void setSubtitle7(String subtitle7) {
        this.subtitle7 = subtitle7;
    }

    public String getCons7() {
        return cons7;
    }

    public void setCons7(String cons7) {
        this.cons7 = cons7;
    }

}
