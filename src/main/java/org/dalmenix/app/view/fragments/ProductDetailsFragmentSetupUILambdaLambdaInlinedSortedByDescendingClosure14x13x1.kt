/*
 * Orders bids by descending bidTime by swapping the arguments, so the largest time comes first.
 */
package org.dalmenix.app.view.fragments

import org.dalmenix.app.model.bid.Bid

class ProductDetailsFragmentSetupUILambdaLambdaInlinedSortedByDescendingClosure14x13x1<T> : Comparator<Bid> {
    override fun compare(o1: Bid, o2: Bid): Int {
        return compareValues(o2.bidTime, o1.bidTime)
    }
}
