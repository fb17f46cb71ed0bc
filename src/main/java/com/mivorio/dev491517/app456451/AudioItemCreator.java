/*
 * Makes AudioItem objects and arrays for the Parcelable machinery; createFromParcel returns a new
 * AudioItem without reading from the source parcel.
 */
package com.mivorio.dev491517.app456451;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Parcelable creator
 */
final class AudioItemCreator implements Parcelable.Creator
{
  /**
   * {@inheritDoc}
   */
  @Override public Object createFromParcel(Parcel source)
  {
    return new AudioItem();
  }

  /**
   * {@inheritDoc}
   */
  @Override public Object[] newArray(int size)
  {
    return new AudioItem[size];
  }
}
