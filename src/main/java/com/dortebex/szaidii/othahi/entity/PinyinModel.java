/*
 * One pinyin entry of the PinyinUtils lists: the title text (pinyin), the comma-separated names of
 * its sound clips (pinyins, each played as pinyin/<name>.MP3), and two short explanation texts, how
 * the sound is made (analysis) and how to remember or read it (method).
 */
package com.dortebex.szaidii.othahi.entity;

public class PinyinModel {
    private final String pinyin;
    private final String pinyins;
    private final String analysis;
    private final String method;

    public PinyinModel(String pinyin, String pinyins, String analysis, String method) {
        this.pinyin = pinyin;
        this.pinyins = pinyins;
        this.analysis = analysis;
        this.method = method;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPinyins() {
        return pinyins;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getMethod() {
        return method;
    }
}
