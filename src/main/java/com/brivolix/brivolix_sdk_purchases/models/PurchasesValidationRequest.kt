package com.brivolix.brivolix_sdk_purchases.models

/**
 * The store purchase sent for validation as the POST body of PurchasesAPI.getValidation.
 */
class PurchasesValidationRequest
