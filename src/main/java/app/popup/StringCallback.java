/*
 * Delivers a single string result through one callback method.
 */
package app.popup;

public interface StringCallback {
    void onResult(String value);
}
