/*
 * Callback with one method that signals a done click.
 */
package org.dalmenix.app.iface

interface DoneActions {
    fun onDoneClick()
}
