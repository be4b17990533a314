/*
 * Stand-in for the com.bytedance.sdk.openadsdk ad SDK (an ad service, not rebuilt here; no
 * network): the request for one ad slot.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Holds one ad request's code id, accepted size, deep-link flag and orientation (vertical unless
 * set); only getCodeId and toString read them back.
 */
public class AdSlot {
    private String codeId;
    private float expressWidth;
    private float expressHeight;
    private boolean supportDeepLink;
    private int orientation = TTAdConstant.VERTICAL;

    public String getCodeId() {
        return codeId;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", size=" + expressWidth + "x" + expressHeight
                + ", deepLink=" + supportDeepLink + ", orientation=" + orientation + "}";
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
