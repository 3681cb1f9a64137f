package supplier;

import com.bumptech.glide.util.GlideSuppliers;

/**
 * Gives a value when asked, such as a system service.
 */
public interface ValueSupplier extends GlideSuppliers.GlideSupplier {
}
