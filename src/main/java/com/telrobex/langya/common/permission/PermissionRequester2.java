package com.telrobex.langya.common.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrerio.xggj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请
 * step 1 init
 *  PermissionRequester2 permissionHelper = new PermissionRequester2(MainActivity.this);
 * step 2 add request permission
 *  // 使用默认的提示语
 *  permissionHelper.request(new PermissionRequester2.PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE), new PermissionRequester2.PermissionListener() {
            @Override
            public void onResult(boolean granted) {

            }
        });

 *  // 使用自定义的提示语
 *  PermissionRequester2.PermissionRequest request = new PermissionRequester2.PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE, "自定义的提示语");
 *  permissionHelper.request(request, new PermissionRequester2.PermissionListener() {
 *      @Override
 *      public void onResult(boolean granted) {
 *
 *      }
 *
 *  });
 *  // 批量请求权限
 *  List<PermissionRequester2.PermissionRequest> requests = new ArrayList<>();
 *  requests.add(new PermissionRequester2.PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE));
 *  requests.add(new PermissionRequester2.PermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION, "ACCESS_FINE_LOCATION"));
 *  permissionHelper.requestAll(requests, new PermissionRequester2.PermissionListener() {
 *      @Override
 *       public void onResult(boolean granted) {
 *
 *       }
 *   });
 *
 * step 3
 *  在requestPermissions返回方法中加入 permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
 */
public class PermissionRequester2 {

    /**
     * Receives true only when every permission in the batch is already granted or every result in
     * the system's reply is PERMISSION_GRANTED.
     */
    public interface PermissionCallback {
        void onResult(boolean success);
    }

    /**
     * One permission to ask for, plus optional text shown in the explanation dialog when the
     * system says a rationale should be displayed.
     */
    public static class PermissionRequest {

        public String permission;

        public String explanation; // 权限说明

        public PermissionRequest(String permission) {
            this(permission, null);
        }

        public PermissionRequest(String permission, String customExplain) {
            this.permission = permission;
            this.explanation = customExplain;
        }

        @Override
        public String toString() {
            return "Request{" +
                    "permission='" + permission + '\'' +
                    ", customExplain='" + explanation + '\'' +
                    '}';
        }

    }

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult; any other request
     * code is ignored and the listener is not called.
     */
    private final static int REQUEST_CODE = 4396;
    private Activity activity;
    private List<PermissionRequest> requests = new ArrayList<>();
    private List<String> pendingPermissions = new ArrayList<>();
    private PermissionCallback listener;
    /**
     * Guards against overlapping requests: set by request/requestAll and cleared in notifyResult
     * or on an empty request list, so a flow that never gets a result keeps rejecting new requests.
     */
    private boolean requesting;

    public PermissionRequester2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Skips granted permissions, gathers the rest, and either reports success at once, asks the
     * system directly, or shows one dialog combining the explanations first. An empty request list
     * returns without calling the listener.
     */
    private void processRequests() {
        if (requests.size() == 0) {
            requesting = false;
            return;
        }

        pendingPermissions.clear();

        StringBuilder sb = new StringBuilder();
        for (PermissionRequest request : requests) {
            if (isGranted(request.permission)) {
                // granted then ignore this
                continue;
            }

            // permission should show explain dialog?
            if (needsRationale(request)) {
                // append explain message
                sb.append(request.explanation).append("\n");
            }

            // ready to request permission
            pendingPermissions.add(request.permission);
        }

        // With nothing pending the listener fires synchronously inside request/requestAll, before
        // they return.
        if (pendingPermissions.size() == 0) {
            // all granted then call listener
            notifyResult(true);

        } else if (sb.length() == 0) {
            // request all pending permission immediately
            requestPending();

        } else {

            showExplainDialog(sb.toString());
        }
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean needsRationale(PermissionRequest request) {
        // A rationale is shown only when the system asks for one and the request carries non-empty
        // text; otherwise that permission is requested silently.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, request.permission) && !TextUtils.isEmpty(request.explanation);
    }

    private void notifyResult(boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
        // Cleared after the callback runs, so a new request started inside onResult is still
        // rejected.
        requesting = false;
    }

    private void requestPending() {
        if (pendingPermissions.size() == 0)
            return;

        final String[] permissionArray = new String[pendingPermissions.size()];
        ActivityCompat.requestPermissions(activity, pendingPermissions.toArray(permissionArray), REQUEST_CODE);
    }

    /**
     * The system request is started from onDismiss rather than the button, so any way of closing
     * the dialog still leads to the permission prompt.
     */
    private void showExplainDialog(String msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestPending();
                    }
                })
                .setPositiveButton(activity.getResources().getString(R.string.sure), null)
                .show();
    }

    public void request(PermissionRequest request, PermissionCallback listener) {
        if (requesting) {
            Toast.makeText(activity, "权限申请中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Replaces any earlier request list and listener; only one flow is tracked at a time.
        requesting = true;
        requests.clear();
        requests.add(request);
        this.listener = listener;
        processRequests();
    }

    public void requestAll(List<PermissionRequest> requests, PermissionCallback listener) {
        if (requesting) {
            Toast.makeText(activity, "权限申请中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        requesting = true;
        this.requests.clear();
        this.requests.addAll(requests);
        this.listener = listener;
        processRequests();
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            boolean success = grantResults.length > 0;
            // Any single denial fails the whole batch. An empty grantResults array counts as
            // failure.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    success = false;
                    break;
                }
            }
            notifyResult(success);
        }
    }


}
