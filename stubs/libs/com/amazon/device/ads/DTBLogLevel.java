// Stand-in for Amazon Publisher Services' DTBLogLevel (com.amazon.device.ads).
package com.amazon.device.ads;

public enum DTBLogLevel { Off, Error, Warn, Info, Debug, All }
