// Stand-in for com.like.LikeButton (com.github.jd-alexander:LikeButton, not on Maven Central): a view that
// toggles a liked state on each tap, shows it (a filled or empty star), and reports it to its OnLikeListener.
// Java, so Kotlin callers can use both `isLiked = x` and `setLiked(x)` as they do.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the state without telling the listener, as when a list item is bound. */
    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        showState();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public boolean performClick() {
        liked = !liked;
        showState();
        if (likeListener != null) {
            if (liked) likeListener.liked(this);
            else likeListener.unLiked(this);
        }
        return super.performClick();
    }

    private void showState() {
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        setSelected(liked);
    }
}
