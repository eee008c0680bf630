/*
 * Supplies the upgrade service: the upgrade key yields a fresh UpgradeChain, any other key null.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.upgrade.Upgrade

internal class ServiceFactoryUpgrade(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key) {
            ServiceLocatorKeyUpgrade -> UpgradeChain()
            else -> null
        }

    private class UpgradeChain : Upgrade {
        private val upgrades = emptyList<Upgrade>()

        /**
         * Runs upgrades one after another in list order; an empty list returns at once.
         */
        override suspend fun execute() {
            upgrades.forEach { upgrade ->
                upgrade.execute()
            }
        }
    }
}
