// Stand-in for Amazon Publisher Services' DTBAdNetwork (com.amazon.device.ads): the primary ad server.
package com.amazon.device.ads;

public enum DTBAdNetwork { GOOGLE_AD_MANAGER, ADMOB, OTHER }
