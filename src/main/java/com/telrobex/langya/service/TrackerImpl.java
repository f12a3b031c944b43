package com.telrobex.langya.service;

import com.telrobex.statistics.Tracker;

/**
 * The tracker service the registrar offers under "tracker": the statistics Tracker itself.
 */
public class TrackerImpl extends Tracker {
}
