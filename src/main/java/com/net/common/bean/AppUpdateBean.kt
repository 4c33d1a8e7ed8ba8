package com.net.common.bean

import android.os.Parcel
import android.os.Parcelable

class AppUpdateBean : Parcelable {
    var id: Int? = null

    var upgradeFileUrl: String? = null

    var upgradeTitle: String? = null

    var upgradeContent: String? = null

    var upgradePopupFlag: Int? = null

    var totalPopupNums: Int? = null

    var popupFrequency: Int? = null

    var upgradeMode: Int? = null

    var userPageUpgradeTipsFlag: Int? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only one int marker is written; createFromParcel must read the same values in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<AppUpdateBean> {
        override fun createFromParcel(parcel: Parcel): AppUpdateBean {
            val body = AppUpdateBean()
            parcel.readInt()
            return body
        }

        override fun newArray(size: Int): Array<AppUpdateBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateBean> = Creator()
    }
}
