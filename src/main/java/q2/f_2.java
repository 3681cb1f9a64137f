package q2;

import app.billing.n0_2;

/** Hears how an image load ended (Glide's request listener, under a shortened name). */
public interface f_2 {
    void onLoadFailed(n0_2 exception, r2.m target);

    void onResourceReady(Object resource, r2.m target);
}
