/*
 * Device password setting view that adds nothing beyond what INavigateView declares.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IDevicePassWordSetView extends INavigateView {
}
