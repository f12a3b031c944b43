package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A page of the research reports.
 */
class ReportResp : Serializable
