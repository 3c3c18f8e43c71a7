/*
 * Groups a date string with the Messages listed under it; both properties are mutable.
 */
package org.dalmenix.app.model.chat

data class ChatMessages(var date: String, var messages: List<Messages>)
