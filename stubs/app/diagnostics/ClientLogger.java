// Stand-in for Play services' client logger (merged under app.diagnostics).
package app.diagnostics;

public class ClientLogger {
}
