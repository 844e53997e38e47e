package org.obdemex.spv4all;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
