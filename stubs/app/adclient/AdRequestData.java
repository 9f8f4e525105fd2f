// Stand-in for the ads client's request data (merged under app.adclient).
package app.adclient;

public class AdRequestData {
}
