package com.torravel.health.airhealth.presenter.impl;

import com.torravel.health.airhealth.presenter.ApplyJoinPresenter;
import com.torravel.health.airhealth.view.contract.ApplyJoinView;
import com.torravel.health.domain.other.sp.SpHelper;

/**
 * Reads the application codes the join forms store once their application is sent.
 */
public class ApplyJoinPresenterImpl implements ApplyJoinPresenter {

    private ApplyJoinView view;

    @Override
    public void attachView(ApplyJoinView view) {
        this.view = view;
    }

    @Override
    public int getIntValue(String key, int defValue) {
        return SpHelper.getInstance().getInt(key, defValue);
    }
}
