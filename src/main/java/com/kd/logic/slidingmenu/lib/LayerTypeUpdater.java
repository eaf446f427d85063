/*
 * Runnable that applies one view layer type to the menu's content, its menu and, when present, its
 * secondary menu, logging whether the type is hardware.
 */
package com.kd.logic.slidingmenu.lib;

import android.util.Log;
import android.view.View;

class LayerTypeUpdater implements Runnable {
    final SlidingMenu menu;
    private final int layerType;
    /**
     * The menu and layer type are fixed at construction, so every run applies the same type.
     */
    LayerTypeUpdater(SlidingMenu menu, int layerType) {
        this.menu = menu;
        this.layerType = layerType;
    }

    @Override
    public void run() {
        Log.v(SlidingMenu.TAG, "changing layerType. hardware? " + (layerType == View.LAYER_TYPE_HARDWARE));
        menu.getContent().setLayerType(layerType, null);
        menu.getMenu().setLayerType(layerType, null);
        if (menu.getSecondaryMenu() != null) {
            menu.getSecondaryMenu().setLayerType(layerType, null);
        }
    }
}
