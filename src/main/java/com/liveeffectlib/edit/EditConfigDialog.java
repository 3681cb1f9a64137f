package com.liveeffectlib.edit;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The live-effect editor's settings sheet. */
public class EditConfigDialog extends BottomSheetDialogFragment {
}
