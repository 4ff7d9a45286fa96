// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by any registry), written for this project: what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

/** The content of a MagicIndicator; it receives the pager's events. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
