package com.net.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 字符链接bean
 */
class StringLink : Parcelable {

	/**
	 * 文本
	 */
	var text: String? = null

	/**
	 * 链接列表
	 */
	var appContentLinkResVoList: MutableList<LinkInfo>? = null

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writes one int only; text and the link list stay out of the parcel.
		parcel.writeInt(1)
	}

	companion object CREATOR : Parcelable.Creator<StringLink> {
		override fun createFromParcel(parcel: Parcel): StringLink {
			// Reads that int back; the copy is always empty.
			parcel.readInt()
			return StringLink()
		}

		override fun newArray(size: Int): Array<StringLink?> = arrayOfNulls(size)
	}
}
