// Stand-in for LikeButton (com.github.jd-alexander:LikeButton, com.like): not served by the Maven registry here.
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
