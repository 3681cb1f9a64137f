package com.a13.launcher;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * The home screen activity: it shows the model's items and starts the app of a tapped icon.
 */
public class Launcher extends BaseActivity implements LauncherModel$Callbacks, View.OnClickListener {

    private static final String TAG = "Launcher";

    /** Set when a change needs the launcher to start again to show. */
    public static boolean mNeedRestart;

    public Workspace mWorkspace;
    public View mDragLayer;
    private LauncherModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mModel = new LauncherModel(this);
        mModel.initialize(this);
        mModel.startLoader();
        checkPrimeStatus();
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        mWorkspace.removeAllViews();
        for (ItemInfo item : items) {
            if (item instanceof ShortcutInfo) {
                BubbleTextView icon = new BubbleTextView(this);
                icon.applyFromShortcutInfo((ShortcutInfo) item, false);
                icon.setOnClickListener(this);
                mWorkspace.addInScreen(icon, item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ShortcutInfo) {
            try {
                startActivity(((ShortcutInfo) v.getTag()).intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Log.e(TAG, "Unable to launch " + v.getTag(), e);
            }
        }
    }

    /** Set once the premium check finds a premium purchase. */
    boolean mIsPrimeUser;
    private app.prime.BillingManager mBillingManager;

    /** The premium status check: the listener writes is_purchased / is_sub_user from the purchases. */
    private void checkPrimeStatus() {
        Launcher$LauncherBillingListener listener = new Launcher$LauncherBillingListener();
        listener.weakReference = new java.lang.ref.WeakReference<>(this);
        mBillingManager = new app.prime.BillingManager(this, listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBillingManager.endConnection();
    }
}
