// Stand-in for Prebid Mobile's OnCompleteListener (org.prebid.mobile): a bid request's result.
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
