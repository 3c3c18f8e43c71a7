/*
 * Lists the ids of items to remove in one request.
 */
package org.dalmenix.app.model.register

import java.util.ArrayList

data class RemoveMultiItemsRequest(
    val itemIds: ArrayList<String>
)
