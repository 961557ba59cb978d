package com.huawei.agconnect.crash.internal.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Process;

import com.huawei.agconnect.common.api.Logger;

import java.lang.reflect.Method;

/**
 * Checks for HM OS.
 */
public class OSVersionTool {
    /**
     * Reads the HM OS system flag.
     *
     * @return true if the HM OS flag is enabled
     */
    public static boolean isHmOsEnabled() {
        // Older releases are reported as disabled without attempting the reflective lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }

        // only 64-bit processes are checked
        if (!Process.is64Bit()) {
            return false;
        }

        try {
            @SuppressLint("PrivateApi")
            Class<?> parametersClz = Class.forName("ohos.system.Parameters");
            Method getBoolean = parametersClz.getMethod("getBoolean", String.class, boolean.class);
            Object result = getBoolean.invoke(parametersClz, "hw_sc.build.os.enable", false);

            // A null or non-Boolean result counts as disabled.
            if (result instanceof Boolean) {
                return (boolean) result;
            } else {
                return false;
            }

        } catch (Exception e) {
            // If the class or method is absent, or the call throws, this is logged and treated as
            // disabled.
            Logger.d("OSVersionTool", "invoke hm os exception");
            return false;
        }
    }
}
