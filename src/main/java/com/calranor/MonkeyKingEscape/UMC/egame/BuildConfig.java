package com.calranor.MonkeyKingEscape.UMC.egame;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
