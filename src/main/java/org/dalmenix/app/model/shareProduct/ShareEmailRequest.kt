/*
 * Carries one item id and exactly three email address strings.
 */
package org.dalmenix.app.model.shareProduct

data class ShareEmailRequest(
    val itemId: String,
    val sendEmail1:String,
    val sendEmail2: String,
    val sendEmail3: String
)
