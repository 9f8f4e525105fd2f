// Stand-in for the ads client's view host (merged under app.adclient): the container for ad views.
package app.adclient;

import android.view.ViewGroup;

public class ViewHost {
    public ViewGroup container;
}
