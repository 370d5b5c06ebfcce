/*
 * Server endpoint constants; URL_DOMAIN_OTHER ends at the appid parameter, so callers append an
 * app id to it.
 */
package co.telnofen.bxsdkdemo.ui.config;

/**
 * 接口地址
 */
public class ApiUrl {

    public static final String URL_DOMAIN = "http://app.example:8080/biz/";
    public static final String URL_DOMAIN_OTHER = URL_DOMAIN +"getAppConfig?appid=";

}
