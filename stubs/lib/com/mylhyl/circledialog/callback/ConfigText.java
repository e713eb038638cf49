// Stand-in for CircleDialog (com.mylhyl.circledialog): lets the caller style the dialog's text.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
