package com.telrobex.langya.service;

/**
 * The app's "service_device"; the interface asks for nothing yet.
 */
public class DeviceServiceImpl implements com.telrobex.stock.quote.simulatedTrading.DeviceService {
}
