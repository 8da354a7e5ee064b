/*
 * Runs the profile screen. initView wires each entry row to a listener that opens its screen and
 * registers a pay-result listener. onResume fills in the name, title and avatar from UserInfoStore
 * and asks the server for the quota. QuotaCallback writes the quota back into this fragment's
 * views, and a successful payment runs the same refresh.
 */
package app.invoice.unwritten

import android.view.View
import app.base.BaseTitleFragment
import app.common.ImageLoader
import app.common.subscribeIoObserveMain
import app.dialog.PayResultHolder
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.EmptyBody
import kotlinx.android.synthetic.main.fragment_me.*

class MeFragment : BaseTitleFragment() {


    override fun initData() {

    }

    override fun initView() {
        rlAmount.setOnClickListener(AmountClickListener(this))
        tvCompanyInfo.setOnClickListener(CompanyInfoClickListener(this))
        tvOrderDetail.setOnClickListener(OrderDetailClickListener(this))
        tvPersonalSet.setOnClickListener(PersonalSetClickListener(this))
        tvUserHelper.setOnClickListener(UserHelperClickListener(this))
        tvAboutUs.setOnClickListener(AboutUsClickListener(this))
        //点击跳转登录界面
        tvContract.setOnClickListener(LoginClickListener(this))
        PayResultHolder.payResultListener = RefreshListener(this)
    }


    fun showUserInfo() {
        tvName.text = UserInfoStore.name
        tvTitle.text = UserInfoStore.positionName
        ImageLoader.loadImage(UserInfoStore.headImgUrl, ivAvatar)
        //加载额度
        loadQuota()
    }

    private fun loadQuota() {
        subscribeIoObserveMain(
            RetrofitClient.api.getQuota(EmptyBody()),
            QuotaCallback(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment comes back to the foreground, so data changed on the screens
        // opened from here shows on return.
        showUserInfo()
    }


    override fun bindViews(view: View) {
        setCommonTitle(false)
    }

    override fun getLayoutId() = R.layout.fragment_me


}
