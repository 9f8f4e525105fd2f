// Stand-in for Play services' API key (merged under app.api).
package app.api;

public class ApiKey {
}
