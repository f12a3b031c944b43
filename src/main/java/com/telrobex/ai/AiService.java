package com.telrobex.ai;

/**
 * The service the app registers under "AI_service"; nothing asks it for anything yet.
 */
public interface AiService {
}
