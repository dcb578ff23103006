/*
 * Payment methods, each with the numeric code sent as the payment query parameter when creating an
 * order.
 */
package com.torbelor.model.payment;

public enum PaymentEnum {
    ALI_PAY(1);

    public final int code;

    PaymentEnum(int code) {
        this.code = code;
    }
}
