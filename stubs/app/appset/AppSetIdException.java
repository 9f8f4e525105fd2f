// Stand-in for Play services' app set ID failure (merged under app.appset).
package app.appset;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
