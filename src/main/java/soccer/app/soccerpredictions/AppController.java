package soccer.app.soccerpredictions;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: holds the one Volley queue that every screen sends its requests through.
 * When the system property soccer.server names a server (for example http://127.0.0.1:8089),
 * every request goes to it with its own path and query; unset, each URL stays as written.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            final String server = System.getProperty("soccer.server");
            HurlStack stack = server == null ? new HurlStack() : new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return server + originalUrl.substring(originalUrl.indexOf('/', originalUrl.indexOf("://") + 3));
                }
            });
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), stack);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
