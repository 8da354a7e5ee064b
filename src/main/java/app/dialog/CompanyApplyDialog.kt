/*
 * Bottom-anchored form dialog for a company application. Text watchers and a position click
 * listener fill the four public fields, and separate listeners handle the close icon and the
 * submit button. validate checks the fields and shows a toast for the first problem it finds.
 * doSubmit sends the fields as a UserRegisterBody through RetrofitClient.api.registerUser, with a
 * PaymentCallback as the observer, subscribing on IO and observing on main.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.ThemedDialog
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.showToast
import app.common.subscribeIoObserveMain
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserRegisterBody

class CompanyApplyDialog(context: Context) : ThemedDialog(context) {

    var companyName = ""
    var name = ""
    var phone = ""
    /**
     * -1 means no department has been picked yet, and validate rejects it.
     */
    var department = -1

    override fun getLayoutId(): Int = R.layout.dialog_upgrade_company_apply

    override fun initViews() {
        // A tap outside the dialog does not dismiss it, so typed input stays.
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)

        val view =findViewById<TextView>(ViewIds.tvPhoneNum)
        view.text = "联系方式: 13800000000"

        val editCompanyName = findViewById<EditText>(ViewIds.etCompanyName)
        editCompanyName.addTextChangedListener(ApplyCompanyNameWatcher(this))

        val editName = findViewById<EditText>(ViewIds.etName)
        editName.addTextChangedListener(ApplyNameWatcher(this))

        val editPhone = findViewById<EditText>(ViewIds.etPhoneNum)
        editPhone.addTextChangedListener(ApplyPhoneWatcher(this))

        val editDepart = findViewById<EditText>(ViewIds.etPosition)
        editDepart.setOnClickListener(PositionClickListener(this))

        val closeIv = findViewById<ImageView>(ViewIds.ivClose)
        closeIv.setOnClickListener(ApplyCloseClickListener(this))

        val submit = findViewById<TextView>(ViewIds.tvSubmit)
        submit.setOnClickListener(ApplySubmitClickListener(this))
    }

    /**
     * Checks company name, name, phone, then department, and returns false at the first gap, so
     * only one toast shows. Text made only of spaces counts as filled, because isEmpty does not
     * trim.
     */
    fun validate(): Boolean {
        if (companyName.isEmpty()) {
            showToast("公司名称不能为空")
            return false
        }

        if (name.isEmpty()) {
            showToast("名字不能为空")
            return false
        }

        if (phone.isEmpty()) {
            showToast("电话不能为空")
            return false
        }

        if (department == -1) {
            showToast("部门不能为空")
            return false
        }

        return true
    }

    /**
     * Does not call validate, so callers must check it first.
     */
    fun doSubmit() {
        val observable = RetrofitClient.api
            .registerUser(UserRegisterBody(companyName, name, phone, department))
        subscribeIoObserveMain(observable, PaymentCallback(this))
    }
}
