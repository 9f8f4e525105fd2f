// Stand-in for Play services' Preconditions (merged under app.api).
package app.api;

import java.util.Objects;

public class Checks {
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
