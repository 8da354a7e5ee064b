/*
 * Copies cached profile fields from UserPrefs into UserInfoStore, which runs it on its
 * single-thread executor. position is copied before positionName so the derived department name
 * matches the loaded value.
 */
package app.user

import app.common.UserPrefs
import app.common.InvoiceTypeHelper

object  LocalDataLoader : Runnable {
    override fun run() {
        UserInfoStore.telephone = UserPrefs.phone
        UserInfoStore.email = UserPrefs.email
        UserInfoStore.position = UserPrefs.position
        UserInfoStore.headImgUrl = UserPrefs.imageUrl
        UserInfoStore.isVip = UserPrefs.vip
        UserInfoStore.positionName = InvoiceTypeHelper.getDepartmentName(
            UserInfoStore.position
        )
    }
}
