/*
 * Serializable image entry identified either by a string imgid or by an int resId, with a thumb
 * string and an emotion flag; getImgName turns whichever id applies into a png file name.
 */
package tool.seven.gongju.entity;

import java.io.Serializable;

public final class HeadImgEntity implements Serializable {
    private boolean isEmotion;
    private String imgid = "";
    private int resId;
    private String thumb = "";

    /**
     * A null or empty imgid falls back to resId: imgid abc gives abc.png, while an empty imgid
     * with resId 7 gives 7.png.
     */
    public final String getImgName() {
        String imgName;
        if (this.imgid == null || this.imgid.length() == 0) {
            imgName = String.format("%d.png", this.resId);
        } else {
            imgName = String.format("%s.png", this.imgid);
        }
        return imgName;
    }

    public final String getImgid() {
        return this.imgid;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final boolean isEmotion() {
        return this.isEmotion;
    }

    public final void setEmotion(boolean emotion) {
        this.isEmotion = emotion;
    }

    public final void setImgid(String imgid) {
        this.imgid = imgid;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
