/*
 * Wraps a non-null list of Appointment entries in one value.
 */
package org.dalmenix.app.model.pickup

data class PickUpResponse(val appointments: List<Appointment>)
