/*
 * Declares a callback that fills an emoticon adapter's view holder for one item, given its
 * position and whether it is selected.
 */
package app.emoticons;

import android.view.ViewGroup;

import com.telrobex.library.emoticons.adpater.EmoticonsAdapter;

public interface EmoticonBinder<T> {
    void bindView(int position, ViewGroup parent, EmoticonsAdapter.EmoticonViewHolder viewHolder, T item, boolean selected);
}
