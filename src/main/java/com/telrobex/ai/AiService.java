package com.telrobex.ai;

import android.app.Application;

/**
 * The service the app registers under "AI_service": the floating AI entry.
 */
public interface AiService {

    /**
     * From now on, each page the remote config's "AIFloat" list names (by its class's simple name)
     * shows the floating entry as it comes to the front.
     */
    void attachFloat(Application application);
}
