/*
 * Holds style values for a list section as strings: a gradient angle with its start and end
 * colors, plus colors for the title, the more button and the title's dynamic state. Nothing here
 * parses or checks them; each getter returns exactly what was stored.
 */
package com.net.hardware.cartoon.bean;

/**
 * Every value stays raw text, so a consumer must parse it and handle null for any field that was
 * never set.
 */
public class ItemStyle {
    /**
     * 渐变角度
     */
    public String angle;

    /**
     * 渐变色开始值
     */
    public String startColor;

    /**
     * 渐变色结束值
     */
    public String endColor;

    /**
     * 标题颜色値
     */
    public String tabColor;

    /**
     * 更多按钮颜色
     */
    public String moreColor;

    /**
     * 标题动态色
     */
    public String categoryColor;

    public String getAngle() {
        return angle;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getMoreColor() {
        return moreColor;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getTabColor() {
        return tabColor;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setMoreColor(String moreColor) {
        this.moreColor = moreColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setTabColor(String tabColor) {
        this.tabColor = tabColor;
    }

}
