/*
 * Delivers a chosen string result together with its index.
 */
package app.popup;

public interface IndexedStringCallback {
    void onResult(int index, String value);
}
