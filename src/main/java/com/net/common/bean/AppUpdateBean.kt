/*
 * Holds an app upgrade notice (file link, title, text, popup flags, counts, frequency and mode)
 * and can be written to and rebuilt from an Android Parcel. writeToParcel and
 * Creator.createFromParcel mirror each other field for field. CREATOR exposes the Creator where
 * the platform expects to find it.
 */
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
     * An int marker is written first, followed by every field; createFromParcel must read the
     * same values in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Marker value that createFromParcel reads and throws away, so keeping it on one side only
        // would shift every later field.
        out.writeInt(1)
        // writeValue tags nulls, so nullable Int fields come back as null; writeInt could not
        // carry a null.
        out.writeValue(id)
        out.writeString(upgradeFileUrl)
        out.writeString(upgradeTitle)
        out.writeString(upgradeContent)
        out.writeValue(upgradePopupFlag)
        out.writeValue(totalPopupNums)
        out.writeValue(popupFrequency)
        out.writeValue(upgradeMode)
        out.writeValue(userPageUpgradeTipsFlag)
    }

    class Creator : Parcelable.Creator<AppUpdateBean> {
        override fun createFromParcel(parcel: Parcel): AppUpdateBean {
            val body = AppUpdateBean()
            // Skips the marker int written first by writeToParcel.
            parcel.readInt()
            val loader = Int::class.java.classLoader
            // readValue returns null for a value written as null, and the Int? cast keeps that
            // null.
            body.id = parcel.readValue(loader) as Int?
            body.upgradeFileUrl = parcel.readString()
            body.upgradeTitle = parcel.readString()
            body.upgradeContent = parcel.readString()
            body.upgradePopupFlag = parcel.readValue(loader) as Int?
            body.totalPopupNums = parcel.readValue(loader) as Int?
            body.popupFrequency = parcel.readValue(loader) as Int?
            body.upgradeMode = parcel.readValue(loader) as Int?
            body.userPageUpgradeTipsFlag = parcel.readValue(loader) as Int?
            return body
        }

        /**
         * Used when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AppUpdateBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateBean> = Creator()
    }
}
