/*
 * Serializable holder of a coupon's text fields, so it can be put into an Intent or Bundle; each
 * value is stored as given, with no checks.
 */
package com.Mivinex.neetaiimspreparation.buymodel.models;

import java.io.Serializable;

/**
 * A coupon offered with a package: its code, thumbnail and message lines.
 */
public class CouponsModel implements Serializable {

    /**
     * coupon_id has a setter but no getter, so it can be stored but not read back through this
     * class.
     */
    private String coupon_id;
    private String coupon_code;
    private String coupon_thumb;
    private String messages;

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_thumb() {
        return coupon_thumb;
    }

    public void setCoupon_thumb(String coupon_thumb) {
        this.coupon_thumb = coupon_thumb;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
