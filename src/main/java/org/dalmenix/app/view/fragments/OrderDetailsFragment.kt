/*
 * Defines a shared top-level key constant named for an order id.
 */
package org.dalmenix.app.view.fragments

const val ORDER_ID = "ORDER_ID"
