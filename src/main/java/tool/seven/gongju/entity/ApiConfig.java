/*
 * Endpoint constants. baseUrl ends with a slash and each path has no leading one, so a full
 * address is baseUrl followed directly by the path, for example baseUrl ending in m/api/dologin
 * for login.
 */
package tool.seven.gongju.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";  //服务器地址

    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String register = "api/doRegister";  //注册
    public static final String login = "api/dologin";    //登录
    public static final String delAccount = "api/delAccount";    //删除号码
    public static final String modifyPw = "api/updatePsw";
    public static final String modifyVip = "api/updateVip";
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

}
