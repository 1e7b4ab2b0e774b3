// Stand-in for Facebook Android SDK share (com.facebook.android:facebook-share): not served by the Maven registry here; local only, nothing is posted.
package com.facebook.share.model;

/**
 * Unlike the Facebook SDK class, this stub has no sharable flag and no image aspect ratio setting.
 */
public final class ShareMessengerGenericTemplateContent
        extends ShareContent<ShareMessengerGenericTemplateContent, ShareMessengerGenericTemplateContent.Builder> {
    private final ShareMessengerGenericTemplateElement genericTemplateElement;

    private ShareMessengerGenericTemplateContent(Builder builder) {
        super(builder);
        this.genericTemplateElement = builder.genericTemplateElement;
    }

    public ShareMessengerGenericTemplateElement getGenericTemplateElement() {
        return genericTemplateElement;
    }

    public static final class Builder extends ShareContent.Builder<ShareMessengerGenericTemplateContent, Builder> {
        private ShareMessengerGenericTemplateElement genericTemplateElement;

        public Builder() {
        }

        public Builder setGenericTemplateElement(ShareMessengerGenericTemplateElement element) {
            this.genericTemplateElement = element;
            return this;
        }

        @Override
        public ShareMessengerGenericTemplateContent build() {
            return new ShareMessengerGenericTemplateContent(this);
        }
    }
}
