/*
 * Tags each target kind with a numeric page type, either 0 or 1.
 */
package org.dalmenix.app.enum_

enum class TargetTypeEnum(val pageType: Int) {
    LIST(0),
    SUB_LANDING(1);
}
