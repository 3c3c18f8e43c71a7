/*
 * Declares an empty ChatRepo class whose Application constructor argument is not stored.
 */
package org.dalmenix.app.repository

import android.app.Application

class ChatRepo(application: Application) {

}
