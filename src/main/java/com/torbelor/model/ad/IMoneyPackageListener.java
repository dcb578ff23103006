package com.torbelor.model.ad;

/**
 * Callbacks from MoneyPackageManager; it holds one listener at a time.
 */
public interface IMoneyPackageListener {
    /**
     * 在 {@link MoneyPackageManager#notifyPackageOpened()} 时被调用
     */
    void onMoneyPackageOpened();

    /**
     * 当金币红包倒计时结束时被调用
     */
    void onMoneyPackageCountdownEnd();
}
