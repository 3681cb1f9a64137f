package q2;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

/** Glide's future of a load at the image's own size, under the app's name. */
public final class e<R> extends RequestFutureTarget<R> {

    public e() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
