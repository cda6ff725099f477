// Stand-in for XXPermissions' PermissionFragment: a headless fragment that opens the special-permission pages one by one, then asks for the runtime permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XXPermissions' own fragment, this stub does not lock the activity's screen orientation
 * while it opens the special-permission pages and asks for runtime permissions.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private List<String> all;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private final List<String> specials = new ArrayList<>();
    private boolean started;

    static void launch(Activity activity, List<String> permissions, OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.all = new ArrayList<>(permissions);
        f.interceptor = interceptor;
        f.callback = callback;
        f.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(f, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        for (String p : all) if (XXPermissions.isSpecial(p) && !XXPermissions.isGranted(getActivity(), p)) specials.add(p);
        next();
    }

    private void next() {
        if (!specials.isEmpty()) {
            startActivityForResult(XXPermissions.specialIntent(getActivity(), specials.remove(0)), XXPermissions.REQUEST_CODE);
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String p : all) if (!XXPermissions.isSpecial(p) && !XXPermissions.isGranted(getActivity(), p)) runtime.add(p);
        if (runtime.isEmpty()) finish(); else requestPermissions(runtime.toArray(new String[0]), XXPermissions.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == XXPermissions.REQUEST_CODE) next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == XXPermissions.REQUEST_CODE) finish();
    }

    private void finish() {
        Activity activity = getActivity();
        List<String> denied = XXPermissions.getDenied(activity, all);
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String p : denied) {
                if (!XXPermissions.isSpecial(p) && !activity.shouldShowRequestPermissionRationale(p)) doNotAskAgain = true;
            }
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }
}
