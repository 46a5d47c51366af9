/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by any registry. It does not
 * ask the user: every request is answered at once with the current grant state
 * (ContextCompat.checkSelfPermission).
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One answer: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromArray(permissions).all(this::isGranted).toObservable();
    }

    /**
     * One answer per permission.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(permission -> new Permission(permission, isGranted(permission),
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
    }
}
