/*
 * Stroke data of one character, parsed by Gson from assets/strokes.json (the public hanzi stroke
 * data format: a 1024 box with y up). strokes holds each stroke's outline as SVG path data, in
 * writing order; medians holds each stroke's centre line as [x, y] points from start to end.
 */
package com.dortebex.szaidii.othahi.entity;

import java.util.List;

public class FontStrokeDataBean {
    private List<String> strokes;
    private List<int[][]> medians;

    public List<String> getStrokes() {
        return strokes;
    }

    public List<int[][]> getMedians() {
        return medians;
    }
}
