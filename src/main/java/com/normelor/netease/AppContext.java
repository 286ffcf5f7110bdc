package com.normelor.netease;

import android.app.Application;

/**
 * 全局应用程序类：the application class named in the manifest.
 */
public class AppContext extends Application {
}
