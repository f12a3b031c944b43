/*
 * Loads the shortcut menu for a position code through ShortcutService and flattens each returned
 * entry into a three-element string array, so callers get plain data rather than response objects.
 */
package com.telrobex.stock.repository;

import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.stock.repository.model.ShortcutResp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ShortcutRepository {

    private ShortcutService api = ApiManager.createService(ShortcutService.class);

    public Observable<List<String[]>> getShortcuts(String code) {
        return api.queryShortcuts(code)
                .compose(new DataTransformer<List<ShortcutResp>>())
                .map(new Function<List<ShortcutResp>, List<String[]>>() {
                    @Override
                    public List<String[]> apply(List<ShortcutResp> shortcutResps) throws Exception {
                        List<String[]> shortcuts = new ArrayList<>();
                        for (ShortcutResp shortcutResp : shortcutResps) {
                            // Fixed positional order: index 0 image, 1 name, 2 jump URL, and any
                            // reader of these arrays relies on it. An empty response list yields
                            // an empty list.
                            shortcuts.add(new String[]{shortcutResp.menuImage, shortcutResp.menuName, shortcutResp.jumpUrl});
                        }
                        return shortcuts;
                    }
                });
    }
}
