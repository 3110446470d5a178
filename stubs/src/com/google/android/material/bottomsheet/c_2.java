// Stand-in for Material's BottomSheetDialogFragment, under the shrunk name that the app calls:
// m is the style and n the theme that the dialog is built with.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

public class c_2 extends BottomSheetDialogFragment {
    public int m;
    public int n;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), n != 0 ? n : getTheme());
    }
}
