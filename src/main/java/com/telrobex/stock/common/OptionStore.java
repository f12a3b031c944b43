/*
 * Saves and loads an ordered list of option keys for each user and group through a PreferenceStore
 * subclass. Each group number names its own store, and the key inside it is tag, which
 * setPrefixAndUser builds from prefix and user name. loadOptions tries the user's entry first.
 * When useTemp is set it then tries the shared entry under prefix + "-1", and finally the fallback
 * provider. It may return null. Keys are joined with commas, so a key that contains a comma comes
 * back split.
 */
package com.telrobex.stock.common;

import android.text.TextUtils;

import com.telrobex.stock.quote.widgets.Option;
import com.obrerix.ikvstockchart.compat.PreferenceStore;

import java.util.List;

public class OptionStore {

    protected String buildKey(String target) {

        return String.format("%s%s", prefix, target);
    }

    public static interface OptionsFallback {

        String[] fetchOptions(boolean specify, int defaultIndex);
    }

    protected static void log(String text, Object... arguments) {
        // 不输出日志
    }

    /**
     * The store name is the group number that the caller passes in.
     */
    protected static class OptionCache extends PreferenceStore<String[]> {

        private final String tag;

        protected OptionCache(String tag) {
            this.tag = tag;
        }

        @Override
        protected String getStoreName() {
            return tag;
        }

        @Override
        protected String[] parse(String text) {

            // Empty text gives null, so loadOptions moves on to the next source. "a,b" splits to
            // {"a","b"}. split drops trailing empty strings, so a saved {"a",""} comes back as
            // {"a"}.
            if (!TextUtils.isEmpty(text)) {

                if (text.contains(",")) {

                    return text.split(",");

                } else {

                    return new String[]{text};

                }

            } else {

                return null;

            }
        }

        @Override
        protected String serialize(String[] input) {

            if (input != null && input.length > 0) {

                StringBuilder builder = new StringBuilder();

                for (String item : input) {

                    // A comma goes before every item and the first character is then cut off:
                    // {"a","b"} becomes ",a,b" and then "a,b".
                    builder.append(",");
                    builder.append(item);
                }

                return builder.substring(1);

            } else {

                return null;

            }
        }
    }

    private OptionsFallback fallbackProvider;

    public String prefix, tag;

    public boolean useTemp;

    {
        // With an empty prefix the shared default key is plain "-1". tag stays null until
        // setPrefixAndUser runs.
        prefix = "";
        tag = null;
        useTemp = false;
    }

    public String[] loadOptions(int defaultIndex) {

        final OptionCache cache = new OptionCache(String.valueOf(defaultIndex));

        String[] options = cache.load(tag);

        log("@@@loadOptions[%s] TAG:%s cacheNULL:%s useTemp:%s", defaultIndex, tag, options == null, useTemp);

        final String defaultTag = buildKey("-1");

        // The shared entry is consulted only when the user's key differs from it, so a tag equal
        // to the default key is not read twice.
        if (options == null && !TextUtils.equals(defaultTag, tag)) {

            if (useTemp) {

                log("@@@loadOptions[%s] useTemp", defaultIndex);

                options = new OptionCache(String.valueOf(defaultIndex)).load(defaultTag);

            }
        }

        if (options == null && fallbackProvider != null) {

            // specify tells the provider whether the lookup was for a user-specific key rather
            // than the shared one.
            options = fallbackProvider.fetchOptions(!TextUtils.equals(defaultTag, tag), defaultIndex);

        }

        return options;
    }

    public void saveOptions(int defaultIndex, List<Option> options) {

        if (options != null && !options.isEmpty()) {

            final OptionCache cache = new OptionCache(String.valueOf(defaultIndex));

            final String[] values = new String[options.size()];

            for (int i = 0; i < values.length; i++) {

                // A null option is stored as an empty key, so the other keys keep their positions.
                values[i] = options.get(i) != null ? options.get(i).getKey() : "";

                log("@@@saveOptions[%s] group=%s option=[%s]", tag, defaultIndex, values[i]);
            }

            cache.save(tag, values);
        }
    }

    public void saveOptions(int defaultIndex, Option... options) {

        if (options != null && options.length > 0) {

            final OptionCache cache = new OptionCache(String.valueOf(defaultIndex));

            final String[] values = new String[options.length];

            for (int i = 0; i < values.length; i++) {

                values[i] = options[i] != null ? options[i].getKey() : "";

                log("@@@saveOptions[%s] group=%s option=[%s]", tag, defaultIndex, values[i]);
            }

            cache.save(tag, values);
        }
    }

    public void setFallbackProvider(OptionsFallback provider) {
        this.fallbackProvider = provider;
    }

    public void setPrefixAndUser(String prefix, String username) {

        this.prefix = prefix;
        // tag is built from the prefix given here, and assigning prefix later leaves tag
        // unchanged.
        this.tag = buildKey(username);
    }

    public void setUseTemp(boolean useTemp) {
        this.useTemp = useTemp;
    }
}
