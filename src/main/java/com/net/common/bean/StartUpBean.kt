/*
 * Holds start-up flags and the user, and carries them across a Parcel. writeToParcel and
 * createFromParcel must keep the same order: a leading int, a switch, the time, a switch, the user
 * JSON, then a flag.
 */
package com.net.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON

/*
                "preventCheatingSwitch": 0,
                "registerTime": 1699607664066,
                "startGameSwitch": 0,
                "test": 0,
                "user": {}
*/
class StartUpBean : Parcelable {
	var preventCheatingSwitch: Int? = 0
	var registerTime: Long = 0
	var startGameSwitch: Int? = 0
	var user: UserInfo? = null
	var clearLocalFlag: Int? = 0

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The user goes in as JSON, the form it arrives in.
		parcel.writeInt(1)
		parcel.writeValue(preventCheatingSwitch)
		parcel.writeLong(registerTime)
		parcel.writeValue(startGameSwitch)
		// A null user writes a null string, which reads back as a null user.
		parcel.writeString(user?.let { JSON.toJSONString(it) })
		parcel.writeValue(clearLocalFlag)
	}

	companion object CREATOR : Parcelable.Creator<StartUpBean> {
		override fun createFromParcel(parcel: Parcel): StartUpBean {
			val body = StartUpBean()
			// Discards the leading int written first; skipping this read would shift every later
			// read.
			parcel.readInt()
			val loader = Int::class.java.classLoader
			// readValue keeps null switches null rather than forcing zero.
			body.preventCheatingSwitch = parcel.readValue(loader) as Int?
			body.registerTime = parcel.readLong()
			body.startGameSwitch = parcel.readValue(loader) as Int?
			body.user = parcel.readString()?.let { JSON.parseObject(it, UserInfo::class.java) }
			body.clearLocalFlag = parcel.readValue(loader) as Int?
			return body
		}

		override fun newArray(size: Int): Array<StartUpBean?> = arrayOfNulls(size)
	}
}
