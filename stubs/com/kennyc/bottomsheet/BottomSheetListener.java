/* Stand-in for the BottomSheet library, which no registry here serves: the sheet's listener. */
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {

    /** The sheet was shown. */
    void onSheetShown();

    /** The sheet was dismissed; the id of the item picked, or -1 when none was. */
    void onSheetDismissed(int pickedId);

    /** An item was picked. */
    void onSheetItemSelected(MenuItem item);
}
