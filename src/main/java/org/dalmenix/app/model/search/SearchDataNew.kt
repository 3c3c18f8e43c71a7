/*
 * Every field is a nullable var defaulting to null, so any subset may be set; Serializable permits
 * Java serialization.
 */
package org.dalmenix.app.model.search

import java.io.Serializable

data class SearchDataNew(
    var pn: Int? = null,
    var cl: String? = null,
    var cids: String? = null,
    var scids: String? = null,
    var p: Int? = null,
    var sc: Int? = null,
    var sd: Boolean? = null,
    var cid: String? = null,
    var sg: String? = null,
    var st: String? = null
) : Serializable
