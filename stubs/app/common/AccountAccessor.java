// Stand-in for Play services' IAccountAccessor (merged under app.common).
package app.common;

public interface AccountAccessor {
}
