// Stand-in for Emarsys Predict's Logic (com.emarsys:emarsys-sdk, not on Maven Central): how recommendations are
// chosen.
package com.emarsys.predict.api.model

interface Logic {
    val logicName: String
    val data: Map<String, String>
    val variants: List<String>
}
