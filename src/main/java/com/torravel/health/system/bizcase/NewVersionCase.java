/*
 * Asks NewVersionApi for version information and maps the response's "app" object into a
 * VersionData. message_flag and show_flag become booleans that are true only when the value is 1.
 * The resulting observable goes through prepareThread before it is returned.
 */
package com.torravel.health.system.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.system.net.NewVersionApi;
import com.torravel.health.domain.system.net.impl.NewVersionApiImpl;
import com.torravel.health.main.model.VersionData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import rx.Observable;

import rx.functions.Func1;
public class NewVersionCase extends BizCase {
    NewVersionApi newVersionApi = new NewVersionApiImpl(ApiConnection.getInstance());

    public Observable<VersionData> checkVersion() {
        Observable<VersionData> resultObservable = newVersionApi.checkVersion().map(new Func1<JsonObject, VersionData>() {
            @Override
            public VersionData call(JsonObject jsonNode) {
                JsonElement appVersionElement = jsonNode.get("app");

                VersionData versionInfo = null;
                // versionInfo stays null unless the "app" element passes isJsonObject(), so subscribers must
                // accept a null VersionData.
                if (appVersionElement.isJsonObject()) {
                    JsonObject appVersionJson = appVersionElement.getAsJsonObject();
                    versionInfo = new VersionData();
                    versionInfo.message = appVersionJson.get("message").getAsString();
                    versionInfo.downloadUrl = appVersionJson.get("download_url").getAsString();
                    // Only a message_flag of exactly 1 forces the update, so 0 or 2 both give
                    // false; show_flag below follows the same rule for needShow.
                    versionInfo.isForce = appVersionJson.get("message_flag").getAsInt() == 1 ? true : false;
                    versionInfo.needShow = appVersionJson.get("show_flag").getAsInt() == 1 ? true : false;
                }
                return versionInfo;
            }
        });
        return prepareThread(resultObservable);
    }

}
