/*
 * Bundle argument keys for product list screens; each string equals its constant's name.
 */
package org.dalmenix.app.view.fragments

const val SEARCH_MODEL = "SEARCH_MODEL"
const val IS_CALL_NEW_LIST_API = "IS_CALL_NEW_LIST_API"
const val IS_MORE_FROM_SELLER = "IS_MORE_FROM_SELLER"
const val FROM_SAVED_SEARCH = "FROM_SAVED_SEARCH"
const val SEARCH_MODEL_KEY = "SEARCH_MODEL_KEY"
