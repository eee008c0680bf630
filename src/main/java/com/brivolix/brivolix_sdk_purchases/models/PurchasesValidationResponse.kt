package com.brivolix.brivolix_sdk_purchases.models

/**
 * The server's verdict on a validated purchase; PurchasesCall hands it on whole.
 */
class PurchasesValidationResponse
