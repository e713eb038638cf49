// Stand-in for CircleDialog (com.mylhyl.circledialog): the style of a dialog button (0 keeps the default).
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public int textColor;
    public int height;
}
