// Stand-in for the ads SDK's tagging result handler (merged under app.tagging).
package app.tagging;

import com.google.android.gms.internal.ads.x31;

public class TaggingResultHandler {
    public Sink resultSink;

    public interface Sink {
        void submit(x31 future);
    }
}
