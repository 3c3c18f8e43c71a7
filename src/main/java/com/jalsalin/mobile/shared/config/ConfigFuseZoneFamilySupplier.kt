/*
 * Groups the config's zone codes into families that share underscore-separated prefixes and
 * answers lookups by zone code. Each config change clears the map and rebuilds it. Every zone code
 * goes into a trie, each group the trie reports becomes one FuseZoneFamily, and every code in that
 * group maps to that same family instance.
 */
package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.config.models.FuseZoneFamily
import com.jalsalin.mobile.shared.ui.FuseZoneFamilySupplier
import com.jalsalin.mobile.shared.utils.Trie
import com.jalsalin.mobile.shared.utils.splitWithDelimiters

internal class ConfigFuseZoneFamilySupplier : FuseZoneFamilySupplier, ConfigListener {
    private val families = mutableMapOf<String, FuseZoneFamily>()

    override fun getFamily(code: String): FuseZoneFamily? = families[code]

    override fun onConfigChanged(config: FuseConfig) {
        processConfig(config)
    }

    private fun processConfig(config: FuseConfig) {
        // Clearing first means a code whose family vanished from the new config now returns null.
        families.clear()
        val trie = Trie(::splitByUnderscore)
        config.zones.forEach { trie.insert(it.code) }
        trie.findGroups(2).forEach { (prefix, prefixes) ->
            val zones = prefixes.mapNotNull { config.findZone(it) }
            val family = FuseZoneFamily(prefix, zones)
            families.putAll(prefixes.map { it to family })
        }
    }

    private fun splitByUnderscore(source: String): List<String> = source.splitWithDelimiters("_")
}
