/*
 * Shows an inspector at most once at a time. show turns each provider's info into "key: value"
 * lines sorted by key and grouped under the provider's title, then passes them to the subclass.
 * The subclass's onDismiss callback reopens the gate.
 */
package com.jalsalin.mobile.shared.ui.banner

import com.jalsalin.mobile.shared.ui.platform.GamRequestParams

abstract class FuseAdViewInspector {

    private var isShown = false

    fun show(params: GamRequestParams?, title: String, infoProviders: List<InfoProvider>) {
        if (!isShown) {
            isShown = true
            // associate keeps only the last provider when two share a title.
            doShow(params, title, infoProviders.associate {
                it.provideTitle() to it.provideInfo().entries.sortedBy { e ->
                    e.key
                }.map(::convert)
            }) { isShown = false }
        }
    }

    internal fun convert(entry: Map.Entry<String, String>) =
        "${entry.key}: ${entry.value}"

    interface InfoProvider {
        fun provideTitle(): String
        fun provideInfo(): Map<String, String>
    }

    protected abstract fun doShow(
        params: GamRequestParams?,
        title: String,
        items: Map<String, List<String>>,
        onDismiss: () -> Unit
    )
}
