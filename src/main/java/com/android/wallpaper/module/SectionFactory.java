/*
 * CustomizationPickerActivity calls createSections once in onCreate, passing itself as lifecycle
 * owner, category provider, model host and view factory, then appends its clock and theme sections
 * to the returned list.
 */
package com.android.wallpaper.module;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.picker.CategoryProvider;
import app.picker.ColorViewModel;
import app.picker.LazyDataViewModel;
import app.picker.ModelHost;
import app.picker.PendingViewModel;
import app.picker.ViewFactory;

import java.util.ArrayList;

/**
 * Makes the customization picker's sections, in the order they show.
 */
public interface SectionFactory {
    /**
     * Each element must be a SectionController, since the picker casts every one when it builds,
     * saves and releases its sections.
     */
    ArrayList createSections(FragmentActivity activity, LifecycleOwner lifecycleOwner, ColorViewModel colorViewModel,
            PendingViewModel pendingViewModel, LazyDataViewModel lazyDataViewModel, CategoryProvider categoryProvider,
            ModelHost modelHost, ViewFactory viewFactory, Bundle savedState);
}
