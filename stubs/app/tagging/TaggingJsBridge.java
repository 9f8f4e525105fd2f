// Stand-in for the ads SDK's tagging JavaScript interface (merged under app.tagging).
package app.tagging;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.gc;

public class TaggingJsBridge {
    public Appender preferredAppender;
    public Appender signalAppender;
    public Context context;
    public View webView;
    public ClickHandler clickHandler;

    public interface Appender {
        Uri a(Uri uri, Context context, View view, Object activity) throws gc;
    }

    public interface ClickHandler {
        void handleClick(String url, Object extras);
    }
}
