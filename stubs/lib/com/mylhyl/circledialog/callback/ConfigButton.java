// Stand-in for CircleDialog (com.mylhyl.circledialog): lets the caller style a dialog button.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
