package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.view.contract.ScanView;

/**
 * Turns a scanned text that is no dravanex:// link into navigation.
 */
public interface ScanPresenter {

    void attachView(ScanView view);

    void parseResult(String text, String rawText);
}
