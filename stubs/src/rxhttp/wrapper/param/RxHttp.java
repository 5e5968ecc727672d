/*
 * Stand-in for RxHttp's generated entry class rxhttp.wrapper.param.RxHttp (the library is served by
 * no registry here). Only postForm is called. A relative url is resolved against the default
 * domain, ApiConfig.baseUrl, unless the system property api.baseUrl names another.
 */
package rxhttp.wrapper.param;

import com.dortebex.szaidii.othahi.entity.ApiConfig;

public final class RxHttp {

    private RxHttp() {
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(resolve(url));
    }

    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String domain = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        if (domain.endsWith("/") && url.startsWith("/")) {
            return domain + url.substring(1);
        }
        return domain.endsWith("/") || url.startsWith("/") ? domain + url : domain + "/" + url;
    }
}
