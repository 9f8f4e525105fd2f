// Stand-in for AndroidX WorkManager's ListenableWorker.Result.retry() (merged under app.work).
package app.work;

public class RetryResult {
}
