// Stand-in for Qt for Android's QtActivity: an Activity that registers itself with QtNative when created.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;
import android.os.Bundle;

import org.qtproject.qt5.android.QtNative;

public class QtActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Qt's QtActivity, this loads no Qt libraries.
        QtNative.setActivity(this);
    }
}
