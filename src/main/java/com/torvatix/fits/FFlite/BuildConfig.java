package com.torvatix.fits.FFlite;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
