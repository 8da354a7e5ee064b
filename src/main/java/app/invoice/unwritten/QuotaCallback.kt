/*
 * Shows a successful quota response in MeFragment's views: the quota amount in tvCount, and in
 * tvDate the validity period built from the begin and end times.
 */
package app.invoice.unwritten

import android.annotation.SuppressLint
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.net.bean.UserQuotaBean
import kotlinx.android.synthetic.main.fragment_me.*

class QuotaCallback(private val fragment: MeFragment) : ApiObserver<UserQuotaBean>() {
    @SuppressLint("SetTextI18n")
    override fun onSuccess(t: UserQuotaBean) {
        fragment.tvCount.text = t.data.quota
        fragment.tvDate.text = "有效期：${t.data.begin_time}至${t.data.end_time}"
    }

}
