package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (the SDK is served by no registry; it reads ids
 * from the phone maker's services, which this host lacks): the device reports unsupported, no
 * certificate is accepted, and the listener is not called.
 */
public class MdidSdkHelper {

    /** Any code but 1008610 (the ids follow through the listener) tells the caller none come. */
    private static final int NOT_SUPPORTED = 1008612;

    public static void setGlobalTimeout(long timeoutMs) {
    }

    /**
     * Always false here; the MSA SDK reports whether it accepted the certificate.
     */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        return NOT_SUPPORTED;
    }
}
