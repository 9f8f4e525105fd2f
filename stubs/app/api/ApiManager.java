// Stand-in for Play services' API manager (merged under app.api): its connections by key.
package app.api;

import java.util.HashMap;
import java.util.Map;

public class ApiManager {
    public final Map<ApiKey, ApiConnection> connections = new HashMap<>();
}
