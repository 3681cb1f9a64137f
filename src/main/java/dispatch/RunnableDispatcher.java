package dispatch;

import app.callback.CallbackHub;

import com.example.search.SearchActivity;

/**
 * Work handed to the UI thread; kind 14 shows the search screen's freshly saved top sites.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object owner;
    public final int kind;

    public RunnableDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SearchActivity) ((CallbackHub) owner).coordinator).showTopSites();
    }
}
