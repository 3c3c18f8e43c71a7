package com.jalsalin.mobile.shared.ui.platform

interface GamSizeTransformerSupplier {
  fun getTransformer(): GamSizeTransformer
}
