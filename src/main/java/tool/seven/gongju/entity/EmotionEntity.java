package tool.seven.gongju.entity;

import j.b0.g_2;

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
        if (imgFormat != null && g_2.D(imgFormat, "gif", false, 2, null)) {
            fomart = String.format("%s.gif", Arrays.copyOf(new Object[]{this.uid}, 1));
        } else {
            String jpgFormat = this.format;
            if (jpgFormat != null && g_2.D(jpgFormat, "jpg", false, 2, null)) {
                fomart = String.format("%s.jpg", Arrays.copyOf(new Object[]{this.uid}, 1));
            } else {
                String jpegFormat = this.format;
                if (jpegFormat == null || !g_2.D(jpegFormat, "jpeg", false, 2, null)) {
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
