// Stand-in for the live SDK (com.zalrerex.sdk): told when the teacher starts or stops a media file.
package com.zalrerex.sdk.event;

public interface OnMultiMediaStatusChangeListener {
    void onMultiMediaStatusChange(boolean playing);
}
