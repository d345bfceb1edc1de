/*
 * Keeps one lazily created holder that looks up application contexts by alias in the registry,
 * taking the default alias from settings.
 */
package com.lorradex.context;

import com.lorradex.app.AppContext;
import com.lorradex.meta.VersionInfo;
import com.lorradex.registry.AppContextRegistry;
import com.lorradex.settings.Settings;

@VersionInfo(value = {0, 1, 1794, 11})
public class AppContextHolder {
    public static AppContextHolder instance;

    // Creates the holder on first use, re-checking under the class lock before constructing it.
    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    public AppContext getContext(String aliasName) {
        return AppContextRegistry.getAppContext(aliasName);
    }

    // This getter and the next two all return the same default name from Settings.
    public static String getDefaultKey() {
        return Settings.getInstance().getDefaultName();
    }

    public static String getDefaultAlias() {
        return Settings.getInstance().getDefaultName();
    }

    public static String getDefaultName() {
        return Settings.getInstance().getDefaultName();
    }

    // Looks up the default name on every call, so it follows the current Settings value.
    public static AppContext getDefaultContext() {
        return AppContextRegistry.getAppContext(getDefaultName());
    }
}
