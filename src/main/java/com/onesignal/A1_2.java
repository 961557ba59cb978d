package com.onesignal;

/** com.onesignal.OneSignalPrefs: a is PREFS_ONESIGNAL, e is getString. */
public final class A1_2 {
    public static final String a = OneSignalPrefs.PREFS_ONESIGNAL;

    private A1_2() {
    }

    public static String e(String prefs, String key, String defValue) {
        return OneSignalPrefs.getString(prefs, key, defValue);
    }
}
