/*
 * Holds an image's uid, URL and format string and derives a file name from the uid and format.
 */
package tool.seven.gongju.entity;

import kotlin.text.StringsKt;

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

    /**
     * Suffixes are checked in the order gif, jpg, jpeg, and matching is case-sensitive. gif gives
     * uid.gif, jpg or jpeg gives uid.jpg, and anything else, including null, gives uid.png. For
     * example, with uid a1, image/jpeg gives a1.jpg and GIF gives a1.png.
     */
    public final String getImgName() {
        String imgName;
        if (this.format != null && StringsKt.endsWith(this.format, "gif", false)) {
            imgName = String.format("%s.gif", this.uid);
        } else {
            if (this.format != null && StringsKt.endsWith(this.format, "jpg", false)) {
                imgName = String.format("%s.jpg", this.uid);
            } else {
                if (this.format == null || !StringsKt.endsWith(this.format, "jpeg", false)) {
                    imgName = String.format("%s.png", this.uid);
                } else {
                    imgName = String.format("%s.jpg", this.uid);
                }
            }
        }
        return imgName;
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
