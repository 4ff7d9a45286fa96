// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any registry), written for this project: a title that knows where its text is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title whose content bounds (within itself) an indicator can follow. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
