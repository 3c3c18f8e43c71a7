// Stand-in for firebase-common-ktx's com.google.firebase.ktx.Firebase, gone from the served firebase-common: the
// name now points at the served com.google.firebase.Firebase object.
package com.google.firebase.ktx

typealias Firebase = com.google.firebase.Firebase
