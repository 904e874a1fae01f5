package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.view.contract.ApplyJoinView;

/**
 * The application screen's stored state: whether an institution or an expert application was
 * sent (a non-zero code under CIRCLE_APPLY_CODE / EXPERT_APPLY_CODE).
 */
public interface ApplyJoinPresenter {

    String CIRCLE_APPLY_CODE = "circle_apply_code";
    String EXPERT_APPLY_CODE = "expert_apply_code";

    void attachView(ApplyJoinView view);

    int getIntValue(String key, int defValue);
}
