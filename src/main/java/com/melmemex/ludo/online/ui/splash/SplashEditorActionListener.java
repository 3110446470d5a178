/*
 * Sends a TextView's editor actions to one of two static SplashFragment handlers, chosen by the
 * kind fixed at construction. The handler's return value tells the TextView whether the action was
 * consumed.
 */
package com.melmemex.ludo.online.ui.splash;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SplashEditorActionListener implements TextView.OnEditorActionListener {

    public final SplashFragment fragment;
    public final int kind;

    public SplashEditorActionListener(SplashFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Kind 0 goes to the phone handler, and every other value, not only 1, goes to the pin
        // handler.
        switch (kind) {
            case 0: {
                return SplashFragment.onPhoneEditorAction(fragment, v, actionId, event);
            }
            default: {
                return SplashFragment.onPinEditorAction(fragment, v, actionId, event);
            }
        }
    }
}
