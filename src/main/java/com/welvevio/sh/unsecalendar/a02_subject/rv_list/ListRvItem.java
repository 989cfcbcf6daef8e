package com.welvevio.sh.unsecalendar.a02_subject.rv_list;

/**
 * One title of a subject grid, with the date it was opened for.
 */
public class ListRvItem {
    private String subjectName;
    private String title;
    private int icon;
    private int resultImg;
    private String btype;
    private String description;
    private int selectYear;
    private int selectMonth;
    private int selectDay;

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

    public int getSelectYear() {
        return selectYear;
    }

    public void setSelectYear(int selectYear) {
        this.selectYear = selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(int selectMonth) {
        this.selectMonth = selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(int selectDay) {
        this.selectDay = selectDay;
    }
}
