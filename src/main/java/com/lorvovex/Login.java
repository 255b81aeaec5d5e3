package com.lorvovex;

import android.os.Bundle;

/**
 * Login Screen
 */
public class Login extends BaseActivity {

    /**
     * Only calls the base onCreate. It sets no layout and has no content of its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
