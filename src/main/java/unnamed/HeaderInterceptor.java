/*
 * Adds a fixed set of headers to every outgoing OkHttp request: it copies the request into a
 * builder, adds each map entry, and passes the rebuilt request on down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器，统一head
 */

public class HeaderInterceptor implements Interceptor {

  private Map<String, String> headers;

  public HeaderInterceptor(Map<String, String> headers) {
    this.headers = headers;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    // A null or empty map leaves the request as it was, apart from being rebuilt.
    if (headers != null && headers.size() > 0) {
      Set<String> keys = headers.keySet();
      for (String headerKey : keys) {
        // addHeader appends, so a name the request already carries ends up with both values.
        requestBuilder.addHeader(headerKey, headers.get(headerKey))
            .build();
      }
    }
    return chain.proceed(requestBuilder.build());
  }
}
