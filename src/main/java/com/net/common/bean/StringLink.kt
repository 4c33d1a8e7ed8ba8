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
		// Writes one int, then text and the link list.
		parcel.writeInt(1)
		parcel.writeString(text)
		parcel.writeList(appContentLinkResVoList)
	}

	companion object CREATOR : Parcelable.Creator<StringLink> {
		override fun createFromParcel(parcel: Parcel): StringLink {
			// Reads that int back, then text and the link list.
			parcel.readInt()
			val link = StringLink()
			link.text = parcel.readString()
			@Suppress("UNCHECKED_CAST")
			link.appContentLinkResVoList = parcel.readArrayList(LinkInfo::class.java.classLoader) as MutableList<LinkInfo>?
			return link
		}

		override fun newArray(size: Int): Array<StringLink?> = arrayOfNulls(size)
	}
}
