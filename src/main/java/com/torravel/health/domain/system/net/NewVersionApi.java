package com.torravel.health.domain.system.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;

import rx.Observable;

/**
 * The app-version endpoint: the reply's "app" object tells whether a newer version exists.
 */
public interface NewVersionApi {
    String URL_CHECK_VERSION = Api.baseUrl + "apps/check_version.json";

    Observable<JsonObject> checkVersion();
}
