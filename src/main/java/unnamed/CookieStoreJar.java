/*
 * Adapts a CookieStore to OkHttp's CookieJar. Cookies from each response are saved to the store,
 * and the cookies for each request URL are read back from it.
 */
package unnamed;

import java.util.List;

import me.goldze.mvvmhabit.http.cookie.store.CookieStore;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStoreJar implements CookieJar {

     /** 用于管理cookie的CookieStore **/
     private CookieStore cookieStore;

     /**
      * A null store is rejected here, so both callbacks can delegate to it without checks.
      */
     public CookieStoreJar(CookieStore cookieStore) {
         if (cookieStore == null) throw new IllegalArgumentException("cookieStore can not be null!");
         this.cookieStore = cookieStore;
     }

     public CookieStore getCookieStore() {
         return cookieStore;
     }

     @Override
     public synchronized List<Cookie> loadForRequest(HttpUrl url) {
         return cookieStore.loadCookie(url);
     }

     @Override
     public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
     }
}
