package loader;

/** A load's progress: status 0 loading, 1 failed, 2 done. */
public class LoadState {
    public final int status;

    public LoadState(int status) {
        this.status = status;
    }
}
