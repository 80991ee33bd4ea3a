/*
 * Empty activity: onCreate only calls the superclass and sets no layout.
 */
package com.torvatix.fits.FFlite;

import android.app.Activity;
import android.os.Bundle;

public class GuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
