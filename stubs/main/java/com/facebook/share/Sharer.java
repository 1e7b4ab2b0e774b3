// Stand-in for Facebook Android SDK share (com.facebook.android:facebook-share): not served by the Maven registry here; local only, nothing is posted.
package com.facebook.share;

public interface Sharer {

    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
