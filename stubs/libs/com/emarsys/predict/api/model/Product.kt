// Stand-in for Emarsys Predict's Product (com.emarsys:emarsys-sdk, not on Maven Central): a recommended item.
package com.emarsys.predict.api.model

data class Product(
    val productId: String,
    val title: String,
    val imageUrl: String? = null,
    val price: Double? = null,
)
