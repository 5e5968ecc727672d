/*
 * The view ids that screens look up by name; each is the R.id of the view it names.
 */
package com.dortebex.szaidii.othahi;

public final class ViewIds {
    /**
     * Each constant holds the same value as its R.id field, so a lookup through this class finds
     * the same view. topBar, top_bar and topbar are three separate ids.
     */
    public static final int characterView = R.id.characterView;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_title = R.id.iv_title;
    public static final int paintView = R.id.paintView;
    public static final int qib_back = R.id.qib_back;
    public static final int qib_eraser = R.id.qib_eraser;
    public static final int qib_redo = R.id.qib_redo;
    public static final int qib_replay = R.id.qib_replay;
    public static final int qib_undo = R.id.qib_undo;
    public static final int recycler_pinyin = R.id.recycler_pinyin;
    public static final int rvIdiom = R.id.rvIdiom;
    public static final int rv_data = R.id.rv_data;
    public static final int rv_list = R.id.rv_list;
    public static final int rv_rg_list = R.id.rv_rg_list;
    public static final int topBar = R.id.topBar;
    public static final int top_bar = R.id.top_bar;
    public static final int topbar = R.id.topbar;
    public static final int tv_analysis = R.id.tv_analysis;
    public static final int tv_correct_pinyin = R.id.tv_correct_pinyin;
    public static final int tv_method = R.id.tv_method;
    public static final int tv_play = R.id.tv_play;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_title = R.id.tv_title;

    /**
     * Private, so the class only serves as a holder of constants and is never instantiated.
     */
    private ViewIds() {
    }
}
