/*
 * Suspend wrapper that asks searchService to delete one saved search by id.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun deleteSavedSearchCall(savedSearchId: Int)=
    RetrofitBuilder.searchService.deleteSavedSearch(savedSearchId)
