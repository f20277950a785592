/* Stand-in for the BottomSheet library, which no registry here serves: the sheet's listener. */
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface h {

    /** The sheet was shown. */
    void a();

    /** The sheet was dismissed; the id of the item picked, or -1 when none was. */
    void a(int pickedId);

    /** An item was picked. */
    void a(MenuItem item);
}
