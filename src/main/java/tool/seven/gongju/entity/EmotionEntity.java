package tool.seven.gongju.entity;

import kotlin.text.StringsKt;

import java.util.Arrays;

public final class EmotionEntity {
    private String uid = "";
    private String big_url = "";
    private String format = "";

    public final String getBig_url() {
        return this.big_url;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getImgName() {
        String fomart;
        String imgFormat = this.format;
        if (imgFormat != null && StringsKt.endsWith(imgFormat, "gif", false)) {
            fomart = String.format("%s.gif", Arrays.copyOf(new Object[]{this.uid}, 1));
        } else {
            String jpgFormat = this.format;
            if (jpgFormat != null && StringsKt.endsWith(jpgFormat, "jpg", false)) {
                fomart = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            } else {
                String jpegFormat = this.format;
                if (jpegFormat == null || !StringsKt.endsWith(jpegFormat, "jpeg", false)) {
                    fomart = String.format("%s.png", Arrays.copyOf(new Object[]{this.uid}, 1));
                } else {
                    fomart = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
                }
            }
        }
        return fomart;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
