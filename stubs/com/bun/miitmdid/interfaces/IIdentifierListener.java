package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's IIdentifierListener (the SDK is served by no registry).
 */
public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
