/*
 * Parcelable creator that rebuilds SlidingMenu.SavedState from a Parcel. newSavedState and
 * newSavedStateArray do the same work as the two interface methods.
 */
package com.kd.logic.slidingmenu.lib;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator<SlidingMenu.SavedState>{

    @Override
    public SlidingMenu.SavedState createFromParcel(Parcel source) {
        return new SlidingMenu.SavedState(source);
    }

	/**
	 * Allocates an array of nulls of the requested size, as the Parcelable contract expects.
	 */
	@Override
	public SlidingMenu.SavedState[] newArray(int size) {
		return new SlidingMenu.SavedState[size];
	}
	public SlidingMenu.SavedState newSavedState(Parcel in){
		return new SlidingMenu.SavedState(in);
	}
	public SlidingMenu.SavedState[] newSavedStateArray(int size){
		return new SlidingMenu.SavedState[size];
	}
}
