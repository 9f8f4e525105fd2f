// Stand-in for Play services' AppSetIdInfo (merged under app.appsetinfo): an ID and its scope.
package app.appsetinfo;

public class AppSetIdInfo {
    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
