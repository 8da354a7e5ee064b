package com.torretec.feeclouds.lite.me.activity

import android.annotation.SuppressLint
import android.widget.TextView
import app.base.BaseTitleActivity
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.getVersionName
import com.torretec.feeclouds.lite.R
import java.util.Calendar

class AboutUsActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setCommonTitle(true, "关于我们")

        findViewById<TextView>(ViewIds.tvVersionCode).text = "V${getVersionName()}"
        // The end year is read from the device calendar each time the view is built, so the line
        // follows the current year rather than a fixed one.
        findViewById<TextView>(ViewIds.tvBq).text =
            "©️2014-${Calendar.getInstance().get(Calendar.YEAR)} 示例企业版权所有"
    }
}
