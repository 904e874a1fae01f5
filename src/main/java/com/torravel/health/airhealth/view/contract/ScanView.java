package com.torravel.health.airhealth.view.contract;

/**
 * The scanner screen (an Activity) as its presenter sees it.
 */
public interface ScanView {

    /** Starts decoding camera frames again after a result was handled or refused. */
    void restartScan();
}
