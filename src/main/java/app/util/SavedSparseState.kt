/*
 * Carries a view's saved state, plus a SparseArray of child Parcelable states, through a Parcel.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedSparseState : View.BaseSavedState {
  var states: SparseArray<Parcelable>? = null

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    @Suppress("UNCHECKED_CAST")
    out.writeSparseArray(states as SparseArray<Any>)
  }

  constructor(parcelable: Parcelable) : super(parcelable)
  /**
   * Reads states after the superclass data, in the same order that writeToParcel wrote them.
   */
  constructor(`in`: Parcel) : super(`in`) {
    states = `in`.readSparseArray(javaClass.classLoader)
  }

  companion object {

    /**
     * The static CREATOR field lets the Parcelable framework rebuild instances through the Parcel
     * constructor.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SavedSparseState> = object : Parcelable.Creator<SavedSparseState> {
      override fun createFromParcel(source: Parcel): SavedSparseState {
        return SavedSparseState(source)
      }

      override fun newArray(size: Int): Array<SavedSparseState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
