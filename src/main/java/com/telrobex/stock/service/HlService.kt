package com.telrobex.stock.service

/**
 * The service registered under "hl_service"; the app hands its implementation in through
 * AppServiceRegistrar.
 */
interface HlService
