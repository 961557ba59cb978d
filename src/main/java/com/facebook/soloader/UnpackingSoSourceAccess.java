package com.facebook.soloader;

import java.io.IOException;

/** Reaches UnpackingSoSource.prepare, which the library keeps protected, from this package. */
public final class UnpackingSoSourceAccess {
    private UnpackingSoSourceAccess() {
    }

    public static void prepare(UnpackingSoSource source, int flags) throws IOException {
        source.prepare(flags);
    }
}
