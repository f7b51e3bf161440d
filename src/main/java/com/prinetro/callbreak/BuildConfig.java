package com.prinetro.callbreak;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
