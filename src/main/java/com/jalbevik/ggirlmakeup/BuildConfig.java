package com.jalbevik.ggirlmakeup;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
