package com.melmemex.ludo.online.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that the splash opens.
 */
public final class MainMenuActivity extends AppCompatActivity {
}
