package com.telrobex.langya.service;

/**
 * The app's "service_belong"; the interface asks for nothing yet.
 */
public class BelongServiceImpl implements stockservice.BelongApi {
}
