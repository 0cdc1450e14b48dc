// Stand-in: the maker's library; it shows no ad banner.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class VTBEventMgr {
    public static VTBEventMgr getInstance() { return new VTBEventMgr(); }

    public void statEventBanner(Activity activity, ViewGroup container) {}
}
