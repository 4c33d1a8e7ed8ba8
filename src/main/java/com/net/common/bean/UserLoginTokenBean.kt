/*
 * Login result that carries the user id, token, full UserInfo, status and login way as plain
 * mutable properties. Parcelling writes one int, and reading consumes that int and returns a new
 * instance, so only default property values come out of a parcel.
 */
package com.net.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 有登陆用户才有的用户信息
 */
class UserLoginTokenBean :  Parcelable {


    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserLoginTokenBean> = Creator()
    }

    var userId: String? = null

    var uaToken: String? = null

    var appUser: UserInfo? = null

    /**
     * Starts at -1 rather than null, so an unset status is distinguishable from 0.
     */
    var status: Int? = -1

    var isFailed:Boolean? = null

    var loginWay:Int? =null



    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<UserLoginTokenBean> {
        override fun createFromParcel(parcel: Parcel): UserLoginTokenBean {
            // Reads exactly the one int writeToParcel writes, keeping the parcel position in step.
            parcel.readInt()
            return UserLoginTokenBean()
        }

        override fun newArray(size: Int): Array<UserLoginTokenBean?> {
            return arrayOfNulls(size)
        }
    }




}
