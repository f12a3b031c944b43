package com.telrobex.langya.service;

/**
 * The app's "AI_service"; the interface asks for nothing yet.
 */
public class AiServiceImpl implements com.telrobex.ai.AiService {
}
