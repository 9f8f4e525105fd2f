// Stand-in for Play services' IAccountAccessor.Stub (merged under app.common).
package app.common;

public class AccountAccessorBase {
    public static int marker;
}
