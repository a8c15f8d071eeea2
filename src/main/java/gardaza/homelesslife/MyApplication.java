package gardaza.homelesslife;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the dialogs' no-argument constructors.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context outlives every activity; getContext gives null before this runs.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
