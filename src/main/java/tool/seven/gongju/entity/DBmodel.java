/*
 * LitePal-backed record of one sound recording session; as a LitePalSupport subclass, its
 * instances are saved and queried through LitePal, with one column per private field. Times and
 * the max, min and average levels are all stored as Strings, so any formatting must happen before
 * the setters are called.
 */
package tool.seven.gongju.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 录制音频db记录
 */
public class DBmodel  extends LitePalSupport {
    /**
     * LitePal treats a field named id as the row key, so it is assigned on save rather than by
     * callers.
     */
    private int id;
    private String startTime;
    private String endTime;
    private String maxVoice;
    private String minVoice;
    private String averageVoice;

    public String getAverageVoice() {
        return averageVoice;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getMaxVoice() {
        return maxVoice;
    }

    public String getMinVoice() {
        return minVoice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAverageVoice(String averageVoice) {
        this.averageVoice = averageVoice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxVoice(String maxVoice) {
        this.maxVoice = maxVoice;
    }

    public void setMinVoice(String minVoice) {
        this.minVoice = minVoice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
