/*
 * Receives the index of the page the linked ViewPager has just selected.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.customview.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);
}
