package com.cysanix.ticketing.data.model

/**
 * The server's answer to activating a ticket: the barcode it now shows.
 */
class TicketActivation(val barcode: String?, val linearBarcodeType: String?)
