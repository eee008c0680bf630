package com.brivolix.brivolix_sdk_purchases.models

/**
 * The purchasable packages answered at the packages URL; PurchasesCall hands it on whole.
 */
class PurchasePackagesResponse
