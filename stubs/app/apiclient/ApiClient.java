// Stand-in for Play services' API client (merged under app.apiclient).
package app.apiclient;

import java.util.Set;

import app.common.AccountAccessor;

public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accessor, Set scopes);

    Set getDefaultScopes();

    void disconnect(String reason);

    void disconnect();
}
