/*
 * Reasons for deleting an account, each with a 0-based Int value and its sentence text.
 */
package org.dalmenix.app.enum_

enum class DeleteAccReasonEnum (val value: Int, val text: String) {
    NOT_USING_ACC(0, "I am not using the account anymore"),
    ANOTHER_ACC(1, "I have another account"),
    ACC_SECURITY(2, "Account security concerns/unauthorized activity"),
    ACC_PRIVACY(3, "Privacy concerns"),
    OPEN_ISSUES(4, "I have open issues with DalmeNix & do not want to provide a reason")
}
