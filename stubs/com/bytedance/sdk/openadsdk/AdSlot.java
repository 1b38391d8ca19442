// Stand-in for the Pangle ad SDK's ad request (not rebuilt): keeps what the caller asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public String codeId;
    public float expressWidth;
    public float expressHeight;
    public int imageWidth;
    public int imageHeight;
    public int downloadType;
    public int slideIntervalTime;

    public static final class Builder {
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

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setDownloadType(int type) {
            slot.downloadType = type;
            return this;
        }

        public Builder setSlideIntervalTime(int millis) {
            slot.slideIntervalTime = millis;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
