package org.dalmenix.app.enum_

// Enum value to notify the UI when the error is occurred.
enum class APIErrEnum(val pageType: Int) {

    NOT_FOUND_404(404),

    MAINTANANCE_502(502),

    MAINTANANCE_503(503),

    SERVER_ERR_500(500),

    UNAUTHORISED_401(401),

    UNAUTHORISED_408(408),
}
