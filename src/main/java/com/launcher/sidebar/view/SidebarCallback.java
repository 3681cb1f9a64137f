package com.launcher.sidebar.view;

/** The ripple-complete listener of RippleView under the name the sidebar code uses. */
public interface SidebarCallback extends RippleView.OnRippleCompleteListener {
}
