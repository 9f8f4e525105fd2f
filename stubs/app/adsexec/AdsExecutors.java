// Stand-in for the Mobile Ads SDK's executors (merged under app.adsexec): both run each task at once on the calling thread.
package app.adsexec;

import java.util.concurrent.Executor;

public class AdsExecutors {
    public static Executor background = Runnable::run;
    public static Executor secondary = Runnable::run;
}
