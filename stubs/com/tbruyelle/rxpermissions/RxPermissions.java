// Stand-in for RxPermissions 0.7 (com.tbruyelle.rxpermissions, RxJava 1 API; not on Maven Central): asks Android for runtime permissions through a transparent activity and hands the answers out as Observables; granted permissions answer at once from the real permission check.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static RxPermissions sSingleton;

    private final Context mCtx;
    private final Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();

    public static synchronized RxPermissions getInstance(Context ctx) {
        if (sSingleton == null) {
            sSingleton = new RxPermissions(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
        }
        return sSingleton;
    }

    RxPermissions(Context ctx) {
        mCtx = ctx;
    }

    /** Emits true once when all permissions are granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> list) {
                if (list.isEmpty()) return false;
                for (Permission p : list) {
                    if (!p.granted) return false;
                }
                return true;
            }
        });
    }

    /** Emits one Permission per requested permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return requestImplementation(permissions);
            }
        });
    }

    private synchronized Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            // A permission revoked by policy is handled like any other ungranted one here and
            // leads to a system request, unlike RxPermissions, which answers it at once as not
            // granted.
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            PublishSubject<Permission> subject = mSubjects.get(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                mSubjects.put(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            startShadowActivity(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.from(list));
    }

    void startShadowActivity(String[] permissions) {
        Intent intent = new Intent(mCtx, ShadowActivity.class);
        intent.putExtra("permissions", permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mCtx.startActivity(intent);
    }

    synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = mSubjects.remove(permissions[i]);
            if (subject == null) continue;
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted));
            subject.onCompleted();
        }
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23 || mCtx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return Build.VERSION.SDK_INT >= 23 && mCtx.getPackageManager().isPermissionRevokedByPolicy(permission, mCtx.getPackageName());
    }
}
