package com.dravanex.qnble.scanner;

/**
 * The scan timing set for the whole app; null means the defaults of {@link ScanParams}.
 */
public class ScanParamsHolder {
    private static final ScanParamsHolder INSTANCE = new ScanParamsHolder();
    private volatile ScanParams scanParams;

    public static ScanParamsHolder getInstance() {
        return INSTANCE;
    }

    public ScanParams getScanParams() {
        return scanParams;
    }

    public void setScanParams(ScanParams scanParams) {
        this.scanParams = scanParams;
    }
}
