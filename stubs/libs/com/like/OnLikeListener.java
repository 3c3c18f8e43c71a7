// Stand-in for com.like.OnLikeListener (LikeButton, com.github.jd-alexander:LikeButton, not on Maven Central):
// told when a tap turns the LikeButton on (liked) or off (unLiked).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
