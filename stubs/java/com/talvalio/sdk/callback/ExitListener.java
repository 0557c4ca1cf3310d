// Stand-in for the channel SDK: answers of its exit window.
package com.talvalio.sdk.callback;

public interface ExitListener {
    void onConfirm();

    void onCancel();
}
