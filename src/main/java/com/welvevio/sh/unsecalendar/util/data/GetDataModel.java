/*
 * Builds a Subject describing one fortune or tarot category, picked by the exact type string given
 * to the constructor. getSubjectDataModel passes that string to setUnseModel and then to
 * setTarotModel. The two switches have no case labels in common, so at most one of them writes the
 * shared subject field while the other falls to its empty default. Each branch copies the same six
 * values from one data object: name, titles, icons, result images, btype strings and descriptions.
 */
package com.welvevio.sh.unsecalendar.util.data;

import com.welvevio.sh.unsecalendar.util.data.tarot.DailyTarot;
import com.welvevio.sh.unsecalendar.util.data.tarot.MonthlyTarot;
import com.welvevio.sh.unsecalendar.util.data.tarot.YearlyTarot;
import com.welvevio.sh.unsecalendar.util.data.unse.DailyUnse;
import com.welvevio.sh.unsecalendar.util.data.unse.MonthlyUnse;
import com.welvevio.sh.unsecalendar.util.data.unse.NewYear;
import com.welvevio.sh.unsecalendar.util.data.unse.ToJeong;
import com.welvevio.sh.unsecalendar.util.data.unse.WeeklyUnse;

public class GetDataModel {
    private final String subjectType;
    /**
     * Created once per GetDataModel and returned by every call, so callers of one instance share
     * the same object.
     */
    private final Subject subject = new Subject();

    public GetDataModel(String subjectType){
        this.subjectType = subjectType;
    }

    /**
     * A type that matches no case, such as the differently cased "dailyUnse", returns a Subject
     * whose fields are all still null. Repeated calls run the setters again on the same object.
     */
    public Subject getSubjectDataModel(){
        //운세 [일, 주, 월, 토정, 신년 ]
        setUnseModel(subjectType);
        //타로 [일, 월, 년]
        setTarotModel(subjectType);

        return subject;
    }

    /**
     * All five data objects are built on every call, although the switch reads at most one. Their
     * values reach subject through the Subject setters, which store the references as given.
     */
    private void setUnseModel(String btype) {
        DailyUnse dailyUnse = new DailyUnse();
        WeeklyUnse weeklyUnse = new WeeklyUnse();
        MonthlyUnse monthlyUnse = new MonthlyUnse();
        ToJeong toJeong = new ToJeong();
        NewYear newYear = new NewYear();

        // Matches exact strings only; a null btype throws NullPointerException from the String
        // switch.
        switch (btype){
            case "DailyUnse":
                this.subject.setSubjectName(dailyUnse.subjectName);
                this.subject.setTitleList(dailyUnse.contentList);
                this.subject.setIconList(dailyUnse.img);
                this.subject.setResultImgList(dailyUnse.resultImgList);
                this.subject.setBtypeList(dailyUnse.btype);
                this.subject.setDescriptionList(dailyUnse.desc);
                break;
            case "WeeklyUnse":
                this.subject.setSubjectName(weeklyUnse.subjectName);
                this.subject.setTitleList(weeklyUnse.contentList);
                this.subject.setIconList(weeklyUnse.img);
                this.subject.setResultImgList(weeklyUnse.resultImgList);
                this.subject.setBtypeList(weeklyUnse.btype);
                this.subject.setDescriptionList(weeklyUnse.desc);
                break;
            case "MonthlyUnse":
                this.subject.setSubjectName(monthlyUnse.subjectName);
                this.subject.setTitleList(monthlyUnse.contentList);
                this.subject.setIconList(monthlyUnse.img);
                this.subject.setResultImgList(monthlyUnse.resultImgList);
                this.subject.setBtypeList(monthlyUnse.btype);
                this.subject.setDescriptionList(monthlyUnse.desc);
                break;
            case "ToJeong":
                this.subject.setSubjectName(toJeong.subjectName);
                this.subject.setTitleList(toJeong.contentList);
                this.subject.setIconList(toJeong.img);
                this.subject.setResultImgList(toJeong.resultImgList);
                this.subject.setBtypeList(toJeong.btype);
                this.subject.setDescriptionList(toJeong.desc);
                break;
            case "NewYear":
                this.subject.setSubjectName(newYear.subjectName);
                this.subject.setTitleList(newYear.contentList);
                this.subject.setIconList(newYear.img);
                this.subject.setResultImgList(newYear.resultImgList);
                this.subject.setBtypeList(newYear.btype);
                this.subject.setDescriptionList(newYear.desc);
                break;
            default:
                break;
        }
    }
    /**
     * Same pattern for the three tarot types. For "MonthlyTarot", setUnseModel has already left
     * subject untouched, and this switch fills it with monthlyTarot's name and arrays.
     */
    private void setTarotModel(String btype) {
        DailyTarot dailyTarot = new DailyTarot();
        MonthlyTarot monthlyTarot = new MonthlyTarot();
        YearlyTarot yearlyTarot = new YearlyTarot();

        switch (btype){
            case "DailyTarot":
                this.subject.setSubjectName(dailyTarot.subjectName);
                this.subject.setTitleList(dailyTarot.contentList);
                this.subject.setIconList(dailyTarot.img);
                this.subject.setResultImgList(dailyTarot.resultImgList);
                this.subject.setBtypeList(dailyTarot.btype);
                this.subject.setDescriptionList(dailyTarot.desc);
                break;
            case "MonthlyTarot":
                this.subject.setSubjectName(monthlyTarot.subjectName);
                this.subject.setTitleList(monthlyTarot.contentList);
                this.subject.setIconList(monthlyTarot.img);
                this.subject.setResultImgList(monthlyTarot.resultImgList);
                this.subject.setBtypeList(monthlyTarot.btype);
                this.subject.setDescriptionList(monthlyTarot.desc);
                break;
            case "YearlyTarot":
                this.subject.setSubjectName(yearlyTarot.subjectName);
                this.subject.setTitleList(yearlyTarot.contentList);
                this.subject.setIconList(yearlyTarot.img);
                this.subject.setResultImgList(yearlyTarot.resultImgList);
                this.subject.setBtypeList(yearlyTarot.btype);
                this.subject.setDescriptionList(yearlyTarot.desc);
                break;
            default:
                break;
        }
    }

}
