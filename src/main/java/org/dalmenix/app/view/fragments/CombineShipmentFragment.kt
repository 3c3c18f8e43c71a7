package org.dalmenix.app.view.fragments

const val doNoCombineWhenAllowPickupFalseErrorMsg = " does not allow pick up items and the order cannot be created."
const val doNoCombineWhenAllowPickupTrueErrorMsg = "You have selected items that cannot be combined for shipment. One of the items is marked do not combine for shipment." +
        "If you would like to pickup your items in person, select the items and click continue."
const val differentShippingMethodAllowPickupOnErrorMsg = "You have selected items that use different shipping methods. We can only combine items that use the same shipping methods. If you would like to pickup your items in person, select the items and click continue."
const val differentShippingMethodAllowPickupOffErrorMsg = "You have selected items that use different shipping methods. We can only combine items that use the same shipping methods."
const val maxCombinedItemLimitErrorMsg = "You have selected more than {0} items. Please remove item/s to reach allowed quantity."
const val maxCombinedItemWeightLimit = 20
const val maxCombinedItemWeightLimitErrorMsg = "You have selected more than a total of $maxCombinedItemWeightLimit pounds in items. We cannot combine shipments weighing more than $maxCombinedItemWeightLimit pounds. If you would like to pick-up your items in person, select the items and click continue."
const val maxCombinedItemWeightLimitAllowPickupOffErrorMsg = "You have selected more than a total of $maxCombinedItemWeightLimit pounds in items. We cannot combine shipments weighing more than $maxCombinedItemWeightLimit pounds."

const val youHaveSelectedItems = "You have selected items that cannot be combined for shipment and"

const val pickupOnly = "Pickup Only"
