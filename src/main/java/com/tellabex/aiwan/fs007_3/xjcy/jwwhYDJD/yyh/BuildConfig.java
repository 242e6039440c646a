package com.tellabex.aiwan.fs007_3.xjcy.jwwhYDJD.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
