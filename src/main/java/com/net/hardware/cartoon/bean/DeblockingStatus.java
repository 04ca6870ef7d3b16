/*
 * Holds an unlock status as three strings; DecAllChapterDialog treats numCode "1" as unlocked and
 * otherwise formats num and configNum, in that order, into its button text.
 */
package com.net.hardware.cartoon.bean;

public class DeblockingStatus {
    public String configNum;
    public String num;
    public String numCode;

    public String getConfigNum() {
        return configNum;
    }

    public String getNum() {
        return num;
    }

    public String getNumCode() {
        return numCode;
    }

    public void setConfigNum(String configNum) {
        this.configNum = configNum;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumCode(String numCode) {
        this.numCode = numCode;
    }

}
