/*
 * Declares one no-argument callback; SplashActivity implements it to leave the splash screen.
 */
package com.torbelor.psmaster.splash;

public interface IStartNext {
    void proceed();
}
