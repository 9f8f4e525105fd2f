// Stand-in for the ads SDK's preferences type (merged under "adutil").
package adutil;

public interface AdPreferences {
}
