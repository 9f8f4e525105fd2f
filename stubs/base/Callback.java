// Stand-in for the ads SDK's listener base type (merged under "base"): told when an ad request is done.
package base;

public abstract class Callback {
    public abstract void onComplete();
}
