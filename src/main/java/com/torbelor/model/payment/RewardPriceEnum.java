/*
 * Selectable reward prices, each mapped to the total_amount sent when creating an order.
 */
package com.torbelor.model.payment;

public enum RewardPriceEnum {
    _1,
    _2,
    _5,
    _10,
    _20,
    _50;

    /**
     * Each amount is 100 times the number in the constant's name, e.g. _5 gives 500; a null
     * argument throws NullPointerException at the switch.
     */
    public static int getTotalAmount(RewardPriceEnum priceEnum) {
        int totalAmount = 0;

        switch (priceEnum) {
            case _1:
                totalAmount = 100;
                break;
            case _2:
                totalAmount = 200;
                break;
            case _5:
                totalAmount = 500;
                break;
            case _10:
                totalAmount = 1000;
                break;
            case _20:
                totalAmount = 2000;
                break;
            case _50:
                totalAmount = 5000;
                break;
        }

        return totalAmount;
    }
}
