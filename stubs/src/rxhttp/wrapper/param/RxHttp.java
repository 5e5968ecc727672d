/*
 * Stand-in for RxHttp's generated entry class rxhttp.wrapper.param.RxHttp (the library is served by
 * no registry here). Only postForm is called. The url is relative to the default domain,
 * ApiConfig.getBaseUrl().
 */
package rxhttp.wrapper.param;

import com.dortebex.szaidii.othahi.entity.ApiConfig;

public final class RxHttp {

    private RxHttp() {
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(ApiConfig.getBaseUrl() + url);
    }
}
