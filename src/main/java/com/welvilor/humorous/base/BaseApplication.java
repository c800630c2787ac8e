/*
 * When the process starts, stores this application in a static field and runs a chained setup call
 * with a colour parsed from a hex string.
 */
package com.welvilor.humorous.base;

import android.app.Application;
import android.graphics.Color;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        a.a.a.b.a_2.a()
                .a(Color.parseColor("#DF2443"))
                .b();
    }

}
