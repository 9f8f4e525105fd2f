// Stand-in for AndroidX WorkManager's WorkSpec (merged under app.model): its id.
package app.model;

public class WorkItem {
    public String id;
}
