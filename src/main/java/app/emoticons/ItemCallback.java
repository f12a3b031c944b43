/*
 * Receives an item and its position, flagging whether it came from a long click.
 */
package app.emoticons;

public interface ItemCallback<T> {
    void onItem(T t, int pos, boolean longClick);
}
