/*
 * One class serves many unrelated callback interfaces, and the int mode set at construction
 * changes behaviour only in getRotation. Two static helpers manage HTTP stream allocations in a
 * connection pool: one moves an allocation onto another multiplexed connection, and the other
 * attaches it to the first eligible pooled connection. Other members test whether a system
 * wallpaper file can be opened, rotate a hue, write GIF bytes to a file, print log lines to
 * standard output, and build the ordered list of customization sections from resource flags. Apart
 * from mode, the instance methods keep no state of their own.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.assets.AssetCallback;
import app.billing.ResourceFuture;
import app.bytes.GifWriter;
import app.color.ColorSpec;
import app.color.HueFunction;
import app.colorshape.ColorShapeSection;
import app.colorshape.ColorShapeStore;
import app.crop.ImageTypeHandler;
import app.encode.EncodeOptions;
import app.encode.Writer;
import app.gif.GifFrame;
import app.gridcontrol.GridControlStore;
import app.gridcontrol.GridMetadata;
import app.gridcontrol.GridSection;
import app.torvivex.GridSectionProvider;
import app.torvivex.OptionsRepository;
import app.http.Address;
import app.http.ConnectionPool;
import app.http.Route;
import app.http.connection.RealConnection;
import app.http.connection.StreamAllocation;
import app.http.connection.StreamAllocationReference;
import app.hue.HueInput;
import app.iconpack.IconPackSection;
import app.aldabex.IconDecoratorSection;
import app.aldabex.AldaBexStore;
import app.aldabex.OptionsListener;
import app.image.StreamLoader;
import app.inject.InjectorProvider;
import settings.ReferenceCleaner;
import app.launcher.util.CallbackDispatcher;
import app.options.ApplyCallback;
import app.picker.CategoryProvider;
import app.picker.ColorViewModel;
import app.picker.LazyDataViewModel;
import app.picker.ModelHost;
import app.picker.PendingViewModel;
import app.picker.RecommendSectionController;
import app.picker.ViewFactory;
import app.preview.PreviewHandler;
import app.shape.IconShapeTask;
import app.shape.ShapeSection;
import app.video.RetrieverInitializer;
import app.wallpaper.WallpaperFileAccess;

import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.mode.DarkModeSectionController;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.SectionFactory;
import com.android.wallpaper.module.WallpaperInjector;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.launcher.android13.R;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.Reference;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

public final class DefaultHelper implements LogHandler, ImageTypeHandler, com.bumptech.glide.manager.f_2, AssetErrorListener, ColorSpec, HueFunction, AssetCallback, RetrieverInitializer, StreamLoader, ApplyCallback, Writer, SectionFactory, PreviewHandler {
    public static DefaultHelper instance;

    /**
     * In getRotation, 9 returns the input's offset unchanged; any other value applies the shifted
     * and wrapped hue.
     */
    public final int mode;

    public DefaultHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Looks for another eligible multiplexed connection and moves the allocation's only
     * reference over to it; returns the socket released by the old connection, or null.
     */
    public static Socket reuseConnection(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation) {
        RealConnection realConnection;
        // The pool is scanned in iteration order, and the scan stops at the first connection that
        // is eligible for the address with no route, is multiplexed, and differs from the
        // allocation's current connection. If nothing qualifies, null comes back and the
        // allocation is left as it was.
        Iterator it = connectionPool.connections.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            realConnection = (RealConnection) it.next();
            if (realConnection.isEligible(address, null) && realConnection.multiplexedConnection != null && realConnection != streamAllocation.connection()) {
                break;
            }
        }
        // A move is allowed only while no codec is active and the current connection holds exactly
        // one allocation reference; any other state throws IllegalStateException before anything
        // is changed.
        if (streamAllocation.codec != null || streamAllocation.connection.allocations.size() != 1) {
            throw new IllegalStateException();
        }
        // The single reference is read before deallocate so that the same reference object can be
        // re-added to the chosen connection's list.
        Reference reference = (Reference) streamAllocation.connection.allocations.get(0);
        // deallocate with these flags detaches the allocation from its old connection, and
        // whatever socket it returns is passed back to the caller.
        Socket socket = streamAllocation.deallocate(true, false, false);
        // Both sides are updated together: the allocation points at the new connection, and that
        // connection counts it through the reused reference.
        streamAllocation.connection = realConnection;
        realConnection.allocations.add(reference);
        return socket;
    }

    /**
     * Attaches the allocation to the first pooled connection that is eligible for both the address
     * and the route. It marks the allocation as reported acquired and adds a fresh tracked
     * reference that carries the allocation's call stack trace. When no connection is eligible,
     * nothing changes.
     */
    public static void attachConnection(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation, Route route) {
        for (RealConnection next : (ArrayDeque<RealConnection>) connectionPool.connections) {
            if (!next.isEligible(address, route)) {
                continue;
            }
            // The check only runs once an eligible connection has been found, so an allocation
            // that is already connected passes silently when nothing in the pool matches.
            if (streamAllocation.connection != null) {
                throw new IllegalStateException();
            }
            streamAllocation.connection = next;
            streamAllocation.reportedAcquired = true;
            next.allocations.add(new StreamAllocationReference(streamAllocation, streamAllocation.callStackTrace));
            break;
        }
    }

    /**
     * The injector's file access opens the wallpaper file with argument 1 purely to test for it. A
     * null descriptor means not set. An open descriptor is closed at once, and a failure to close
     * is logged without changing the result.
     */
    public static boolean isSystemWallpaperSet(Context context) {
        WallpaperFileAccess fileAccess = ((WallpaperInjector) InjectorProvider.getInjector()).getWallpaperFileAccess(context);
        boolean isSet = true;
        ParcelFileDescriptor descriptor = fileAccess.openWallpaperFile(1);
        if (descriptor == null) {
            isSet = false;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e2) {
                Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", e2);
            }
        }
        return isSet;
    }

    /**
     * Reports ByteBuffer as the handled data type, which matches the object wrapBytes produces.
     */
    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public double getRotation(HueInput hueInput) {
        switch (this.mode) {
            case 9:
                // Mode 9 ignores the hue and returns the input's offset directly.
                return hueInput.offset;
            default:
                // Hue shifted by -50 degrees, wrapped into [0, 360)
                double rotation = hueInput.hue - 50.0d;
                // Java's remainder keeps the sign of the dividend, so 360 is added back. Example:
                // hue 30 shifts to -20, -20 % 360 is -20, and adding 360 gives 340.
                if (rotation < 0.0d) {
                    return (rotation % 360) + 360;
                } else if (rotation < 360.0d) {
                    return rotation;
                } else {
                    // Example: hue 420 shifts to 370, which wraps to 10.
                    return rotation % 360;
                }
        }
    }

    @Override
    public float getScale() {
        return 0.5f;
    }

    @Override
    public void error(AssetDescriptor assetDescriptor, Throwable throwable) {
        assetDescriptor.toString();
    }

    @Override
    public float getScaleFactor(Point point, RectF rectF) {
        return 1.0f;
    }

    /**
     * Unwraps the resource future to its GIF frame and writes the frame decoder's raw bytes to the
     * file through a read-only view. The writer therefore reads from its own position and cannot
     * change the shared bytes.
     */
    @Override
    public boolean writeGif(Object obj, File file, EncodeOptions encodeOptions) {
        GifFrame gifFrame = (GifFrame) ((ResourceFuture) obj).get();
        // Success returns true, and an IOException is turned into false instead of propagating.
        try {
            GifWriter.write(gifFrame.state.frameLoader.frameDecoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e2) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                return false;
            }
            return false;
        }
    }

    /**
     * The array is wrapped without copying, so later changes to it show through the buffer.
     */
    @Override
    public Object wrapBytes(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Both log methods print "[LEVEL] message" to standard output. logError then prints the
     * throwable's stack trace to the same stream, so th must not be null.
     */
    @Override
    public void logError(Level level, String str, Throwable th) {
        PrintStream printStream = System.out;
        printStream.println("[" + level + "] " + str);
        th.printStackTrace(printStream);
    }

    @Override
    public int getQuality(EncodeOptions encodeOptions) {
        return 1;
    }

    @Override
    public void logMessage(Level level, String str) {
        System.out.println("[" + level + "] " + str);
    }

    /**
     * obj must be a ParcelFileDescriptor, and its underlying file descriptor becomes the
     * retriever's data source.
     */
    @Override
    public void setSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    /**
     * Builds the sections in display order. The wallpaper section comes first, then the optional
     * recommendation section, then either the icon pack section or the color, dark mode, grid and
     * shape group with its optional decorator sections. Resource flags decide which branches run.
     */
    @Override
    public ArrayList createSections(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, ColorViewModel colorViewModel, PendingViewModel pendingViewModel, LazyDataViewModel lazyDataViewModel, CategoryProvider categoryProvider, ModelHost modelHost, ViewFactory viewFactory, Bundle bundle) {
        ArrayList arrayList = new ArrayList();
        WallpaperSectionController wallpaperSectionController = new WallpaperSectionController(fragmentActivity, lifecycleOwner, categoryProvider, colorViewModel, pendingViewModel, viewFactory, modelHost, bundle);
        arrayList.add(wallpaperSectionController);
        RecommendSectionController recommendSectionController;
        if (fragmentActivity.getResources().getBoolean(R.bool.wallpaper_recommend_section_enable)) {
            // The recommendation section is built around the wallpaper controller. When the flag
            // is off, the variable stays null, and that null is what the icon pack section
            // receives.
            recommendSectionController = new RecommendSectionController(fragmentActivity, lifecycleOwner, colorViewModel, pendingViewModel, viewFactory, wallpaperSectionController);
            arrayList.add(recommendSectionController);
        } else {
            recommendSectionController = null;
        }
        // The call is made only for its effect on the shared cleaner; the returned instance is not
        // kept.
        ReferenceCleaner.getInstance(fragmentActivity);
        if (fragmentActivity.getResources().getBoolean(R.bool.icon_pack_adapter)) {
            IconPackSection iconPackSection = new IconPackSection(fragmentActivity, lifecycleOwner, pendingViewModel, recommendSectionController);
            // This package shows the icon pack section first
            if (fragmentActivity.getPackageName().equals("com.t.launcher.cool")) {
                // Index 0 places the icon pack section ahead of the wallpaper section.
                arrayList.add(0, iconPackSection);
            } else {
                arrayList.add(iconPackSection);
            }
        } else {
            // Without icon pack support, the color, dark mode, grid and shape sections are added
            // in that fixed order.
            ColorSectionController colorSection = new ColorSectionController(fragmentActivity, colorViewModel, pendingViewModel, lifecycleOwner, bundle);
            arrayList.add(colorSection);
            arrayList.add(new DarkModeSectionController(fragmentActivity, lifecycleOwner.getLifecycle()));
            arrayList.add(new GridSectionProvider(OptionsRepository.getInstance(fragmentActivity), viewFactory));
            arrayList.add(new ShapeSection(IconShapeTask.getInstance(fragmentActivity), pendingViewModel));
            if (fragmentActivity.getResources().getBoolean(R.bool.icon_back_dec_mask_enable)) {
                AldaBexStore instance = AldaBexStore.getInstance(fragmentActivity);
                IconDecoratorSection iconDecoratorSection = new IconDecoratorSection();
                iconDecoratorSection.options = new ArrayList();
                iconDecoratorSection.selectedOptions = new ArrayList();
                iconDecoratorSection.store = instance;
                iconDecoratorSection.activity = fragmentActivity;
                iconDecoratorSection.context = fragmentActivity.getApplicationContext();
                iconDecoratorSection.dataSource = pendingViewModel;
                iconDecoratorSection.viewModel = lazyDataViewModel;
                iconDecoratorSection.lifecycleOwner = lifecycleOwner;
                iconDecoratorSection.listener = new OptionsListener(iconDecoratorSection);
                arrayList.add(iconDecoratorSection);
                ColorShapeStore instance2 = ColorShapeStore.getInstance(fragmentActivity);
                ColorShapeSection colorShapeSection = new ColorShapeSection();
                colorShapeSection.items = new ArrayList();
                colorShapeSection.itemKeys = new ArrayList();
                colorShapeSection.rows = 2;
                colorShapeSection.store = instance2;
                colorShapeSection.activity = fragmentActivity;
                colorShapeSection.context = fragmentActivity.getApplicationContext();
                colorShapeSection.dataSource = pendingViewModel;
                colorShapeSection.viewModel = lazyDataViewModel;
                colorShapeSection.lifecycleOwner = lifecycleOwner;
                // The resource value replaces the default of 2 assigned a few lines earlier, so
                // the default only holds until this point.
                colorShapeSection.rows = fragmentActivity.getResources().getInteger(R.integer.color_shape_display_rows);
                colorShapeSection.callback = new CallbackDispatcher(colorShapeSection, 11);
                arrayList.add(colorShapeSection);
                ColorShapeStore instance3 = ColorShapeStore.getInstance(fragmentActivity);
                // The grid control store's shared instance is built on the first call that reaches
                // this branch and reused on later calls.
                if (GridControlStore.instance == null) {
                    Context applicationContext = fragmentActivity.getApplicationContext();
                    applicationContext.getString(R.string.grid_control_metadata_name);
                    GridMetadata gridMetadata = new GridMetadata(applicationContext, 0);
                    GridControlStore.instance = new GridControlStore(gridMetadata);
                }
                // This grid section exists only when the decorator flag is on, and it is added
                // after the color shape section.
                arrayList.add(new GridSection(fragmentActivity, instance3, GridControlStore.instance, pendingViewModel));
            }
        }
        return arrayList;
    }

    /**
     * Both apply callbacks do nothing.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSuccess() {
    }
}
