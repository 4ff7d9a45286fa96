package com.seltador.bear.ec.main.index.bazi.bean;

/**
 * One row of the health reading: a heading such as 养生要点 and its text.
 */
public class HealthItem {

    private String title;
    private String content;

    public HealthItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
