package com.torravel.health.airhealth.view.contract;

/**
 * The application screen (institution and expert tabs) as its presenter sees it.
 */
public interface ApplyJoinView {
}
