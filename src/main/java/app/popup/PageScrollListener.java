/*
 * Receives a page-start signal, then scroll updates with a position and two float values.
 */
package app.popup;

public interface PageScrollListener {
    void onPageStart();

    void onPageScrolled(int pos, float p, float px);
}
