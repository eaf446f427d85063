/*
 * Page-change listener that turns the menu's page positions into the menu's open, close and
 * secondary-open callbacks. Scroll progress is ignored; only the settled page matters.
 */
package com.kd.logic.slidingmenu.lib;

class SlidingMenuPageListener implements CustomViewAbove.OnPageChangeListener {
	
	final SlidingMenu menu;
	
	SlidingMenuPageListener(SlidingMenu menu) {
	    this.menu = menu;
	}
	
	/**
	 * These values are compared against the selected page position, so position 0 fires the open
	 * listener, 1 the close listener and 2 the secondary open listener.
	 */
	public static final int ON_OPEN = 0;
	public static final int ON_CLOSE = 1;
	public static final int ON_SECONDARY_OPEN = 2;
    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        // Each listener is optional; a null listener means that page change is silently ignored,
        // and any other position does nothing.
        if (position == ON_OPEN) {
            if (menu.openListener != null)
                menu.openListener.onOpen();
        } else if (position == ON_CLOSE) {
            if (menu.closeListener != null)
                menu.closeListener.onClose();
        } else if (position == ON_SECONDARY_OPEN) {
            if (menu.secondaryOpenListener != null)
                menu.secondaryOpenListener.onOpen();
        }
        
    }

}
