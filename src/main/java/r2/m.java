package r2;

/** Where a loaded image goes (Glide's target, under a shortened name). */
public interface m {
}
