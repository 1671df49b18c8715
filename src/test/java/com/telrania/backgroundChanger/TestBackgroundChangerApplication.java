package com.telrania.backgroundChanger;

import java.lang.reflect.Method;

/**
 * The app under the tests. Robolectric makes a new Application for each test in one process, so
 * Parse's process-wide set-up is reset before the app's own onCreate initializes it again.
 */
public class TestBackgroundChangerApplication extends BackgroundChangerApplication {

    @Override
    public void onCreate() {
        try {
            Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
            reset.setAccessible(true);
            reset.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
