package org.dalmenix.app.view.dialogfragment

const val MULTIPART_FORM_DATA = "text/plain"
const val FILE_TYPE_UPLOAD = "files[]"
const val PICK_IMAGE = 501
const val PICK_PDF = 502
const val PICK_IMAGE_FROM_CAMERA = 503
const val PERMISSION_ANDROID_11 = 2296
const val IMAGE_SHARE_TYPE = "image/*"
