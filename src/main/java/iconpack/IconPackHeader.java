package iconpack;

import app.iconpack.HeaderItem;
import app.iconpack.IconPackItem;

/** The heading put in front of the icon-pack list. */
public class IconPackHeader extends IconPackItem implements HeaderItem {

    public IconPackHeader() {
        super(null, null);
    }
}
