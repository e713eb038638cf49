// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark drawn
// under the titles, given the titles' bounds and the pager's scroll position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset);

    void onPositionDataProvide(List<Rect> titleBounds);
}
