package org.dalmenix.app.view.fragments

const val locationUS = "US"
