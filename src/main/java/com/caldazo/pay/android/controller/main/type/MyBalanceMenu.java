package com.caldazo.pay.android.controller.main.type;

/**
 * The money actions listed on the balance screen, in the order they are shown.
 */
public enum MyBalanceMenu {
    TRANSFER_ACCOUNTS,
    CHARGE_OFF,
    CHARGE_OFF_FAST,
    CURRENCY_EXCHANGE
}
