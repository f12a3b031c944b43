/*
 * Builds the view for one emoticon data item at a given position inside a parent group.
 */
package app.emoticons;

import android.view.View;
import android.view.ViewGroup;

import com.telrobex.library.emoticons.data.EmoticonData;

public interface EmoticonViewFactory<T extends EmoticonData> {
    View createView(ViewGroup parent, int pos, T data);
}
