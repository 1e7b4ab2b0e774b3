// Stand-in for Facebook Android SDK share (com.facebook.android:facebook-share): not served by the Maven registry here; local only, nothing is posted.
package com.facebook.share.model;

import android.net.Uri;

/** Base of all share contents: a content URL and a page id. */
public abstract class ShareContent<P extends ShareContent<P, E>, E extends ShareContent.Builder<P, E>> {
    private final Uri contentUrl;
    private final String pageId;

    protected ShareContent(Builder<P, E> builder) {
        this.contentUrl = builder.contentUrl;
        this.pageId = builder.pageId;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public abstract static class Builder<P extends ShareContent<P, E>, E extends Builder<P, E>> {
        private Uri contentUrl;
        private String pageId;

        @SuppressWarnings("unchecked")
        public E setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return (E) this;
        }

        @SuppressWarnings("unchecked")
        public E setPageId(String pageId) {
            this.pageId = pageId;
            return (E) this;
        }

        public abstract P build();
    }
}
