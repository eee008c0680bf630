package com.zalbetia.mxo.internal.common.android;

public final class R {
    private R() {}
}
