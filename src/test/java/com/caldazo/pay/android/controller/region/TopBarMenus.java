/*
 * Walks a view tree depth first and returns every TextView with a click listener, parent before
 * children and children in index order; any other view contributes only its subtree.
 */
package com.caldazo.pay.android.controller.region;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A top bar's clickable texts, in order: its action menus come last. */
final class TopBarMenus {

    /**
     * Private, so the class is never instantiated.
     */
    private TopBarMenus() {
    }

    static List<View> clickable(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof TextView && v.hasOnClickListeners()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(clickable(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
