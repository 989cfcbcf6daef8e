/*
 * Serializable holder for one category's display data. It holds a name and five arrays of titles,
 * icon ids, result image ids, btype strings and descriptions, each exposed both as a public field
 * and through a getter and setter.
 */
package com.welvevio.sh.unsecalendar.util.data;

import java.io.Serializable;

public class Subject implements Serializable {

    /**
     * The fields are public, so code can change them without going through the setters.
     */
    public String subjectName;
    public String[] titleList;
    public int[] iconList;
    public int[] resultImgList;
    public String[] btypeList;
    public String[] descriptionList;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String[] getTitleList() {
        return titleList;
    }

    /**
     * Like the other array setters, this keeps the passed array itself, not a copy, so later
     * changes to that array show through this Subject.
     */
    public void setTitleList(String[] titleList) {
        this.titleList = titleList;
    }

    public int[] getIconList() {
        return iconList;
    }

    public void setIconList(int[] iconList) {
        this.iconList = iconList;
    }

    public int[] getResultImgList() {
        return resultImgList;
    }

    public void setResultImgList(int[] resultImgList) {
        this.resultImgList = resultImgList;
    }

    public String[] getBtypeList() {
        return btypeList;
    }

    public void setBtypeList(String[] btypeList) {
        this.btypeList = btypeList;
    }

    public String[] getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(String[] descriptionList) {
        this.descriptionList = descriptionList;
    }

}
