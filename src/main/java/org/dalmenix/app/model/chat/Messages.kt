/*
 * Holds one message text and its isReceived flag; both are mutable.
 */
package org.dalmenix.app.model.chat

data class Messages(var messages: String, var isReceived: Boolean)
