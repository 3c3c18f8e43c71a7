// Stand-in for Prebid Mobile's ResultCode (org.prebid.mobile): how a bid request ended.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    INVALID_ACCOUNT_ID,
    INVALID_CONFIG_ID,
    INVALID_SIZE,
    NETWORK_ERROR,
    NO_BIDS,
    TIMEOUT
}
