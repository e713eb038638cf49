// Stand-in for CircleDialog (com.mylhyl.circledialog): the style of the dialog's text (0 or null keeps the default).
package com.mylhyl.circledialog.params;

public class TextParams {
    public int textColor;
    public int textSize;
    public int[] padding;
}
