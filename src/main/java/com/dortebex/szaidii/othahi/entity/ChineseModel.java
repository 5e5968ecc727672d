/*
 * One character of the pinyin quiz, parsed by Gson from json/chinese_pinyin.json. chinese is the
 * character shown, pinyin the right answer with its tone mark, phoneticSymbol the plain vowel
 * whose tone forms (PinyinUtils.vowelToneMap) make the choices, and symbolIndex the index in
 * pinyin of the letter those forms replace. For "好", pinyin "hǎo", symbol "a" and index 1.
 */
package com.dortebex.szaidii.othahi.entity;

public class ChineseModel {
    private String chinese;
    private String pinyin;
    private String phoneticSymbol;
    private int symbolIndex;

    public String getChinese() {
        return chinese;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public int getSymbolIndex() {
        return symbolIndex;
    }
}
