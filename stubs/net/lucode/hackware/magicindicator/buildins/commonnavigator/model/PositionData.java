// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any registry), written for this project: where a title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** A title's bounds in the navigator, and the bounds of its content (its text). */
public class PositionData {

    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int contentHeight() {
        return mContentBottom - mContentTop;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }

    public int verticalCenter() {
        return mTop + height() / 2;
    }
}
