package com.talrodor.shoppingguide.model;

/** One half-price goods that is rushing now (route ddq/every, rob=1). */
public class EveryRushGoodsBean extends HalfFareDataBean {

    /**
     * Beyond the fields inherited from HalfFareDataBean, which the half-price row binds, each
     * rushing goods carries its round tag and count tag.
     */
    private String rushRoundTag;
    private int countTag;

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }
}
