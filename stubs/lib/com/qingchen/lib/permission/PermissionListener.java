// Stand-in for the qingchen permission library's callback.
package com.qingchen.lib.permission;

import java.util.List;

public interface PermissionListener {
    /** Every permission asked for is granted. */
    void onGranted();

    /** Some were refused; the user may be asked again. */
    void onDenied(List<String> deniedPermission);

    /** Some were refused with "don't ask again". */
    void onShouldShowRationale(List<String> deniedPermission);
}
