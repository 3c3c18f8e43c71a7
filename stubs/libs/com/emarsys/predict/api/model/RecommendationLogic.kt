// Stand-in for Emarsys Predict's RecommendationLogic (com.emarsys:emarsys-sdk, not on Maven Central): the logics
// the app asks for. HOME and PERSONAL recommend from the whole catalogue; RELATED from it without the item given.
package com.emarsys.predict.api.model

class RecommendationLogic private constructor(
    override val logicName: String,
    override val data: Map<String, String> = emptyMap(),
    override val variants: List<String> = emptyList(),
) : Logic {
    companion object {
        const val HOME = "HOME"
        const val PERSONAL = "PERSONAL"
        const val RELATED = "RELATED"
        const val ITEM_ID = "itemId"

        @JvmStatic
        fun home(variants: List<String>): Logic = RecommendationLogic(HOME, variants = variants)

        @JvmStatic
        fun personal(variants: List<String>): Logic = RecommendationLogic(PERSONAL, variants = variants)

        @JvmStatic
        fun related(itemId: String): Logic = RecommendationLogic(RELATED, mapOf(ITEM_ID to itemId))
    }
}
