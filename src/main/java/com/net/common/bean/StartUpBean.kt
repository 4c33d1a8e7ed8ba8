package com.net.common.bean

import android.os.Parcel
import android.os.Parcelable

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
		// Only one int is written; no field value goes into the parcel.
		parcel.writeInt(1)
	}

	companion object CREATOR : Parcelable.Creator<StartUpBean> {
		override fun createFromParcel(parcel: Parcel): StartUpBean {
			// Consumes that int, so the returned copy always holds default field values.
			parcel.readInt()
			return StartUpBean()
		}

		override fun newArray(size: Int): Array<StartUpBean?> = arrayOfNulls(size)
	}
}
