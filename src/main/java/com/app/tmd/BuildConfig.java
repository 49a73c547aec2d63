package com.app.tmd;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
