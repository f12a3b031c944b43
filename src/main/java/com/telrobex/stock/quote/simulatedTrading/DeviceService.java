package com.telrobex.stock.quote.simulatedTrading;

/**
 * The service the app registers under "service_device"; nothing asks it for anything yet.
 */
public interface DeviceService {
}
