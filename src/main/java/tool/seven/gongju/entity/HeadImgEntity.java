package tool.seven.gongju.entity;

import java.io.Serializable;
import java.util.Arrays;

public final class HeadImgEntity implements Serializable {
    private boolean isEmotion;
    private String imgid = "";
    private int resId;
    private String thumb = "";

    public final String getImgName() {
        String imgName;
        String currentImgid = this.imgid;
        if (currentImgid == null || currentImgid.length() == 0) {
            imgName = String.format("%d.png", Arrays.copyOf(new Object[]{Integer.valueOf(this.resId)}, 1));
        } else {
            imgName = String.format("%s.png", Arrays.copyOf(new Object[]{this.imgid}, 1));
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
