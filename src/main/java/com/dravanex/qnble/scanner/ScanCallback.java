package com.dravanex.qnble.scanner;

/**
 * Results of a scan run by {@link ScanManager}. Failure codes: 1 Bluetooth off, 2 and 4 the
 * scanner is unavailable, 5 no scan permission, 6 nothing found in time, 7 location off.
 */
public abstract class ScanCallback {
    public abstract void onScanFailed(int errorCode);

    public abstract void onScanResult(ScanDevice device);
}
