/*
 * Holds corner mark entries keyed by contentType and reads or writes their numeric mark text. Its
 * parcel carries one int, so an unparcelled copy has every field null.
 */
package com.cyvozo.bean

import android.os.Parcel
import android.os.Parcelable

class XThemeCornerMarkListBean : Parcelable{
  var keyword: String? = null
  var kkCornerResourceVo: XThemeCornerMarkBean? = null
  var kkCornerResourceVoList: List<XThemeCornerMarkBean>? = null

  override fun describeContents(): Int {
    return 0
  }

  // Only a marker is written; the fields are not parcelled
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  /**
   * Returns the first matching entry's mark as an Int, so "12" gives 12, while a null list, no
   * match, a null mark or text such as "abc" gives 0.
   */
  fun getCornerNum(contentType: String): Int {
    var result = 0
    kkCornerResourceVoList?.find {
      it.contentType == contentType
    }?.mark?.let {
      try {
        result = it.toInt()
      } catch (e: NumberFormatException) {
        // non-numeric mark counts as 0
      }
    }
    return result
  }
  fun setConnerNum(contentType: String, num: Int) {
    kkCornerResourceVoList?.find {
      it.contentType == contentType
    }?.let {
      // Negative counts are stored as "0", so -2 becomes "0" and 5 becomes "5". Nothing changes
      // when no entry matches.
      it.mark = if (num < 0) "0" else num.toString()
    }
  }

  class Creator : Parcelable.Creator<XThemeCornerMarkListBean> {
    override fun createFromParcel(parcel: Parcel): XThemeCornerMarkListBean {
      parcel.readInt()
      return XThemeCornerMarkListBean()
    }

    override fun newArray(size: Int): Array<XThemeCornerMarkListBean?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<XThemeCornerMarkListBean> = Creator()
  }
}
