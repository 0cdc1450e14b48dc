/*
 * Plain holder for the search results screen's grid and its warning layout.
 */
package com.prilania.vtbwallpaperfour.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class FraSearchShowBinding {
    public RecyclerView rvAll;
    public LinearLayout llSearchWarn;
}
