package com.telrobex.langya.service;

import com.telrobex.stock.service.HlService;

/**
 * The app's "hl_service"; the interface asks for nothing yet.
 */
public class HlServiceImpl implements HlService {
}
