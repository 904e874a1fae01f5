package com.torravel.health.system.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.system.net.NewVersionApi;
import com.torravel.health.domain.system.net.impl.NewVersionApiImpl;
import com.torravel.health.main.model.VersionData;

import p4.l_2;
import p4.o_2;

import rx.Observable;

import ub.e_2;

public class NewVersionCase extends BizCase {
    NewVersionApi newVersionApi = new NewVersionApiImpl(ApiConnection.getInstance());

    public Observable<VersionData> checkVersion() {
        Observable<VersionData> resultObservable = newVersionApi.checkVersion().map(new e_2<o_2, VersionData>() {
            @Override
            public VersionData call(o_2 jsonNode) {
                l_2 appVersionElement = jsonNode.p("app");

                VersionData versionInfo = null;
                // versionInfo stays null unless the "app" element passes l(), so subscribers must
                // accept a null VersionData.
                if (appVersionElement.l()) {
                    o_2 appVersionJson = appVersionElement.f();
                    versionInfo = new VersionData();
                    versionInfo.message = appVersionJson.p("message").i();
                    versionInfo.downloadUrl = appVersionJson.p("download_url").i();
                    // Only a value of exactly 1 sets these flags. 0 or any other number gives
                    // false.
                    versionInfo.isForce = appVersionJson.p("message_flag").d() == 1 ? true : false;
                    versionInfo.needShow = appVersionJson.p("show_flag").d() == 1 ? true : false;
                }
                return versionInfo;
            }
        });
        return prepareThread(resultObservable);
    }

}
