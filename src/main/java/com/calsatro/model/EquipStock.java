/*
 * Holds two int stock counts with plain accessors. Neither setter checks the sign, or that
 * surplusNum stays within num.
 */
package com.calsatro.model;

import java.io.Serializable;

public class EquipStock implements Serializable {
    private int num;      //装备库存数量
    private int surplusNum; //剩余库存

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }
}
