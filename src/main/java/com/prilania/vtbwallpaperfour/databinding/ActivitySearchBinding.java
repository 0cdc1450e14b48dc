/*
 * Plain holder for the search screen's query field, type radio group and search trigger view.
 */
package com.prilania.vtbwallpaperfour.databinding;

import android.view.View;
import android.widget.*;

public class ActivitySearchBinding {
    public EditText etSearch;
    public RadioGroup rgType;
    public View tvSearch;
}
