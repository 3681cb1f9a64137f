package com.android.wallpaper.module;

import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;

import java.util.function.Predicate;

/**
 * Picks resources of one kind from the resource server's nodes. Kind 1 (the only one) keeps the
 * icon decorators: nodes whose content is an IconMarkBean.
 */
public final class SelectorPredicate implements Predicate {

    public SelectorPredicate(int kind) {
    }

    @Override
    public boolean test(Object node) {
        return ((NodeBean) node).getResources() instanceof IconMarkBean;
    }
}
