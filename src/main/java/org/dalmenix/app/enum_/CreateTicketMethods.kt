/*
 * Ticket actions, each carrying its label text in method.
 */
package org.dalmenix.app.enum_

enum class CreateTicketMethods(val method: String) {
    REOPEN_THIS_TICKET("Reopen this ticket"),
    CLOSE_THIS_TICKET("Close this ticket"),
    POST_A_NEW_MESSAGE("Post new Message")
}
