/*
 * Top-level hard-coded chat data of three date groups, each with one message, whose isReceived
 * values run false, true, false.
 */
package org.dalmenix.app.model.chat

/**
 * Being a var, the whole list can be swapped out; the second and third groups repeat one date
 * string as separate entries.
 */
var messagesList: List<ChatMessages> = arrayListOf(
    ChatMessages(
        "February 14, 2021",
        arrayListOf(
            Messages(
                "What is the armpit measurement? and it's look like there are spots - are those just form the picture?",
                false
            )
        )
    ), ChatMessages(
        "February 15, 2021",
        arrayListOf(
            Messages(
                "Thanks for your inquire. The full measurements of the armpit of the armpit area is 9 inches around. The condition is Good and there are small discoloration of the right back them.",
                true
            )
        )
    ), ChatMessages(
        "February 15, 2021",
        arrayListOf(
            Messages(
                "What is the armpit measurement? and it's look like there are spots - are those just form the picture?",
                false
            )
        )
    )
)
