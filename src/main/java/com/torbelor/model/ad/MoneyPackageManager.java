/*
 * Runs a one-second countdown for the money package and reports its end to one listener on the
 * Android main thread. scheduleCountdown pushes its timestamp through a subject that delays it by
 * a second, and the shared lastTime decides whether it still counts, so a newer schedule or an
 * opening voids pending countdowns.
 */
package com.torbelor.model.ad;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 管理金币红包的倒计时：{@link #scheduleCountdown()} 开始 1 秒的倒计时，
 * 之后的任何调用都会使尚未结束的倒计时作废
 */
@Singleton
public class MoneyPackageManager {
    /**
     * Newest schedule or opening time; only a delayed timestamp equal to it fires the callback.
     */
    private long lastTime;
    // 用于延迟操作的 Subject
    // 当接收到某个时间戳时，在指定的延迟后发射出这个时间戳
    private Subject<Long, Long> timeSubject = PublishSubject.create();
    private IMoneyPackageListener listener;

    @Inject
    public MoneyPackageManager() {
        timeSubject
            .flatMap(l -> Observable.just(l).delay(1L, TimeUnit.SECONDS))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(l -> {
                // Example: schedules at 1000 and 1500 ms leave lastTime at 1500, so the 2000
                // arrival is ignored and the 2500 one calls back.
                if (l == lastTime && listener != null) {
                    listener.onMoneyPackageCountdownEnd();
                }
            }, e -> e.printStackTrace());
    }

    public void setListener(IMoneyPackageListener listener) {
        this.listener = listener;
    }

    /**
     * 使尚未结束的倒计时作废，并回调 {@link IMoneyPackageListener#onMoneyPackageOpened()}
     */
    public void notifyPackageOpened() {
        lastTime = Math.max(lastTime, System.currentTimeMillis());

        if (listener != null) {
            listener.onMoneyPackageOpened();
        }
    }

    /**
     * 安排一个倒计时，倒计时结束后回调 {@link IMoneyPackageListener#onMoneyPackageCountdownEnd()}
     */
    public void scheduleCountdown() {
        long now = System.currentTimeMillis();
        lastTime = Math.max(lastTime, now);

        timeSubject.onNext(now);
    }
}
