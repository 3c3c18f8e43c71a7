/*
 * Pairs an integer id with a URI string; both fields are mutable.
 */
package org.dalmenix.app.model

data class SelectedUri(
    var id: Int,
    var uri: String

)
