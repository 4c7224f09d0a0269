/*
 * Plugs RestAdapter's static intercept method into an OkHttp client as an Interceptor, returning
 * whatever response that method produces for the chain.
 */
package app.net.interceptor;

import com.ai.app.lib_main_android_v2.retrofit.RestAdapter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RestAdapterInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return RestAdapter.intercept(chain);
    }
}
