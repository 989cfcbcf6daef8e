/*
 * Mutable holder of one subject entry's names, description, type code and two int fields. Being
 * Serializable lets the whole object be put into an Intent as an extra and read back on the next
 * screen.
 */
package com.welvevio.sh.unsecalendar.util.data;

import java.io.Serializable;

/**
 * The subject entry the user tapped. It travels as an Intent extra to the card, loading and result screens.
 */
public class SelectedSubject implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding
     * or removing fields changes it.
     */
    private String subjectName;
    private String title;
    /**
     * icon and resultImg are plain ints that stay 0 when never set.
     */
    private int icon;
    private int resultImg;
    private String btype;
    private String description;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getResultImg() {
        return resultImg;
    }

    public void setResultImg(int resultImg) {
        this.resultImg = resultImg;
    }

    public String getBtype() {
        return btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
