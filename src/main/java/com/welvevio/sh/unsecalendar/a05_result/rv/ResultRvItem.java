package com.welvevio.sh.unsecalendar.a05_result.rv;

/**
 * One result row. color is a Color.parseColor string, or null where the row has none.
 */
public class ResultRvItem {
    private String title;
    private String content;
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
