/*
 * askPermission either finds the permission already granted and posts the answer, or adds a
 * headless PermissionFragment whose arguments carry the permission and type. The fragment asks the
 * system, turns the reply into a result code, removes itself and sends the answer through
 * sendResult. Each request gets its own fragment, and one shared event carries every answer, so a
 * subscriber tells requests apart by the permission name.
 */
package com.calsatro.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.calsatro.cloud.mvpkit.BaseConfig;
import com.calsatro.event.RxBus;
import com.calsatro.model.PermissinResult;

/**
 * Asks for one dangerous permission and answers later through RxBus event 44 with a
 * PermissinResult (result 801 granted, 802 ask again, 803 never ask again, 804 refused). The
 * answer never comes during askPermission itself, so a caller may subscribe to event 44 right
 * after asking.
 */
public class PermissionsHelper {

    /**
     * Every answer, whatever the permission, goes out under this one RxBus event id.
     */
    private static final int EVENT_PERMISSION = 44;
    private static final String TAG = "PermissionsHelper";

    /**
     * type is one of BaseConfig.PERMISSION_TYPE_* (10001 storage, 10002 location, 10003
     * microphone, 10004 camera, 10005 phone); activity must be a FragmentActivity.
     */
    public static void askPermission(Activity activity, int type) {
        // An unknown type throws here, before any fragment is added or any answer is sent.
        String permission = getPermission(type);
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // Already granted: no fragment and no system request; the 801 answer is queued on the
            // main thread and runs on a later pass of its loop.
            new Handler(Looper.getMainLooper()).post(() -> sendResult(BaseConfig.PERMISSION_ALLOW, permission));
            return;
        }
        // The permission and type travel in the arguments so that a fragment the system recreates
        // still has them; commitAllowingStateLoss lets the add go through even after the activity
        // has saved its state.
        PermissionFragment fragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("permission", permission);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    private static String getPermission(int type) {
        switch (type) {
            case BaseConfig.PERMISSION_TYPE_WRITE_EXTERNAL_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            case BaseConfig.PERMISSION_TYPE_LOCATION:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            case BaseConfig.PERMISSION_TYPE_RECORD_AUDIO:
                return Manifest.permission.RECORD_AUDIO;
            case BaseConfig.PERMISSION_TYPE_RECORD_CAMERA:
                return Manifest.permission.CAMERA;
            case BaseConfig.PERMISSION_TYPE_CALL_PHONE:
                return Manifest.permission.CALL_PHONE;
            default:
                throw new IllegalArgumentException("unknown permission type " + type);
        }
    }

    /**
     * The permission name rides along with the code so that subscribers can match the answer to
     * their own request.
     */
    private static void sendResult(int result, String permission) {
        PermissinResult permissinResult = new PermissinResult();
        permissinResult.setResult(result);
        permissinResult.setPermissionName(permission);
        RxBus.getInstance().send(EVENT_PERMISSION, permissinResult);
    }

    /**
     * Headless fragment that makes the system request and receives its answer.
     */
    public static class PermissionFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks only on first creation: a fragment restored after recreation still gets the
            // reply to the earlier request, so asking again would show a second dialog.
            if (savedInstanceState == null) {
                requestPermissions(new String[]{getArguments().getString("permission")}, getArguments().getInt("type"));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            String permission = getArguments().getString("permission");
            int result;
            if (grantResults.length == 0) {
                // The request was interrupted: the user has not answered yet.
                result = BaseConfig.PERMISSION_ASK_AGAIN;
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                result = BaseConfig.PERMISSION_ALLOW;
            } else if (shouldShowRequestPermissionRationale(permission)) {
                // Denied, but the system would still show a rationale, so a later request can show
                // the dialog again.
                result = BaseConfig.PERMISSION_REFUSE;
            } else {
                // Denied with no rationale: the user chose not to be asked again, or a device
                // policy forbids the permission.
                result = BaseConfig.PERMISSION_NEVER_AGAIN;
            }
            // The manager is null once the fragment is detached; otherwise the finished helper
            // removes itself so that it does not stay in the activity.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            sendResult(result, permission);
        }
    }
}
