// Replacement for XXPermissions (not served): k(activity) starts a request, e adds a permission,
// f asks for them (through a headless fragment) and answers the callback; h opens the app's
// settings page; g(true) makes a request check that the manifest declares its permissions.
package h.c.a;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class k_2 {
    private static boolean checkManifest;
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private k_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public static void g(boolean check) {
        checkManifest = check;
    }

    public static k_2 k(FragmentActivity activity) {
        return new k_2(activity);
    }

    public static void h(FragmentActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public k_2 e(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void f(e_2 callback) {
        if (checkManifest) {
            try {
                List<String> declared = Arrays.asList(activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                for (String permission : permissions) {
                    if (!declared.contains(permission)) {
                        throw new IllegalStateException(permission + " is not declared in the manifest");
                    }
                }
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                throw new IllegalStateException("no permissions declared in the manifest", e);
            }
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b(permissions, true);
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().add(new RequestFragment(missing, callback), null).commitNow();
    }

    /** Asks for the missing permissions and removes itself once they are answered. */
    public static final class RequestFragment extends Fragment {
        private final List<String> missing;
        private final e_2 callback;

        public RequestFragment() {
            this(new ArrayList<>(), null);
        }

        RequestFragment(List<String> missing, e_2 callback) {
            this.missing = missing;
            this.callback = callback;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                // Every missing name goes through requestPermissions here, whereas XXPermissions
                // sends special permissions such as SYSTEM_ALERT_WINDOW to their own settings
                // pages instead.
                requestPermissions(missing.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (!granted.isEmpty()) {
                callback.b(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.a(denied, never);
            }
        }
    }
}
