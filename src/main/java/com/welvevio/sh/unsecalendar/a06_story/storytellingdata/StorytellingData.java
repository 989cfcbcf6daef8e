/*
 * Mutable holder of five strings for one card, filled and read only through setters and getters.
 * The card number is text, not an int, so it has to be compared as a string.
 */
package com.welvevio.sh.unsecalendar.a06_story.storytellingdata;

/**
 * The story, keyword and definition of one tarot card.
 */
public class StorytellingData {
    /**
     * Null until set; "7" and "07" are different values here, so callers must keep one format.
     */
    private String cardNum;
    private String cardName;
    private String cardStorytelling;
    private String cardKeyword;
    private String cardDefine;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardStorytelling() {
        return cardStorytelling;
    }

    public void setCardStorytelling(String cardStorytelling) {
        this.cardStorytelling = cardStorytelling;
    }

    public String getCardKeyword() {
        return cardKeyword;
    }

    public void setCardKeyword(String cardKeyword) {
        this.cardKeyword = cardKeyword;
    }

    public String getCardDefine() {
        return cardDefine;
    }

    public void setCardDefine(String cardDefine) {
        this.cardDefine = cardDefine;
    }
}
