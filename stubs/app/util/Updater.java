// Stand-in for a library callback (merged under app.util) that takes an int update.
package app.util;

public interface Updater {
    void update(int value);
}
