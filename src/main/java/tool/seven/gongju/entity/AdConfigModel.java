/*
 * Plain holder for a status code, message, string map and two int flags, filled through setters.
 * The three constants are values to compare getCode against. Until set, code is 0, which equals
 * ERRORCODE, and obj and msg are null.
 */
package tool.seven.gongju.entity;

import java.util.Map;

public class AdConfigModel {
    
    public final static int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;//用户已经注册过
    public static final int ERRORCODE = 0;
    
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;
    
    public int getCode() {
        return code;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public Map<String, String> getObj() {
        return obj;
    }
    
    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
