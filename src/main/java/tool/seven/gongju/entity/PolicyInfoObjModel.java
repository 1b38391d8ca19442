/*
 * Mutable record of one policy entry: its uid, content text, numeric id, channel fields, page URL
 * and creation date, each with a getter and setter. The no-argument constructor sets every string
 * field to an empty string, so a fresh instance holds no null strings until a setter is given one.
 */
package tool.seven.gongju.entity;

import org.jetbrains.annotations.NotNull;

public final class PolicyInfoObjModel {

     @NotNull
     private String privUid;
     @NotNull
     private String privContent;
     /**
      * Plain int, so it stays zero when never set.
      */
     private int id;
     @NotNull
     private String channelId;
     @NotNull
     private String channelName;
     @NotNull
     private String channelType;
     @NotNull
     private String pageUrl;
     /**
      * Kept as text; nothing here parses or checks its format.
      */
     @NotNull
     private String createDate;
    @NotNull
    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(@NotNull String privUid) {
        this.privUid = privUid;
    }

    @NotNull
    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(@NotNull String privContent) {
        this.privContent = privContent;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @NotNull
    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(@NotNull String channelId) {
        this.channelId = channelId;
    }

    @NotNull
    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(@NotNull String channelName) {
        this.channelName = channelName;
    }

    @NotNull
    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(@NotNull String channelType) {
        this.channelType = channelType;
    }

    @NotNull
    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(@NotNull String pageUrl) {
        this.pageUrl = pageUrl;
    }

    @NotNull
    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(@NotNull String createDate) {
        this.createDate = createDate;
    }


    /**
     * Includes only pageUrl; the other seven fields are left out of the string.
     */
    @Override
    @NotNull
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }

    public PolicyInfoObjModel() {
        this.privUid = "";
        this.privContent = "";
        this.channelId = "";
        this.channelName = "";
        this.channelType = "";
        this.pageUrl = "";
        this.createDate = "";
    }
}
