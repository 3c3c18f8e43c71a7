// Stand-in for Amazon Publisher Services' MRAIDPolicy (com.amazon.device.ads).
package com.amazon.device.ads;

public enum MRAIDPolicy { NONE, DFP, CUSTOM }
