/*
 * A Parcelable that carries no data: CREATOR, an AudioItemCreator, rebuilds it, and
 * describeContents returns 0 because no file descriptors are written.
 */
package com.mivorio.dev491517.app456451;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio item without state, passed through parcels
 */
public final class AudioItem implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes nothing: the creator reads nothing back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
	}
}
