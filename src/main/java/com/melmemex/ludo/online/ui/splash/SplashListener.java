/*
 * Callbacks telling a splash screen which step to show and which error occurred.
 */
package com.melmemex.ludo.online.ui.splash;

public interface SplashListener {
    void showPhoneField();

    void showPin();

    void invalidPin();

    void nextScreen();

    void networkError();

    void setDisclaimer(String text);
}
