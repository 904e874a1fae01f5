/*
 * Service screen callbacks: an unread admin message total, a wristband status text, and the
 * service entries to render.
 */
package com.torravel.health.main.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.main.model.ServiceData;

import java.util.List;

public interface IServiceView extends INavigateView{

    void showUnreadAdminMessage(int total);

    void showWristBandStatus(String string);

    void renderServiceData(List<ServiceData> dataList);


}
