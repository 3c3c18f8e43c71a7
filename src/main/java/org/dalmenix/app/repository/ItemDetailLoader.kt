/*
 * Runs the item detail request through the network request handler; the first callback stores the
 * detail in the repo, the second only logs.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

internal class ItemDetailLoader(private val itemId: Int, private val repo: ProductRepo) {
    suspend fun load() {
        NetworkRequestHandler.makeNetworkRequest(
            ItemDetailRequest(itemId)::invoke,
            {
                repo.showLoader.value = false
                repo.productDetail.value = it

            }, {
                repo.showLoader.value = false
                // On error the repo's product detail keeps its previous value, so observers see no
                // change apart from the hidden loader.
                AppUtils.log(it, true)
            }
        )
    }

}
