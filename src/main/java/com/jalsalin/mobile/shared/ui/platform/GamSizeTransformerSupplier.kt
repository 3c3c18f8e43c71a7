/*
 * Exposes the transformer that turns configured sizes into GAM sizes.
 */
package com.jalsalin.mobile.shared.ui.platform

interface GamSizeTransformerSupplier {
  val transformer: GamSizeTransformer
}
