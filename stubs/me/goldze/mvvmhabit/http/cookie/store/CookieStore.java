/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): CookieStore, the storage contract that
 * an okhttp CookieJar hands its cookies to.
 */
package me.goldze.mvvmhabit.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** Cookies stored for the url's host that may be sent with a request to it. */
    List<Cookie> loadCookie(HttpUrl url);

    /** Stores the cookies a response from url set. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);
}
