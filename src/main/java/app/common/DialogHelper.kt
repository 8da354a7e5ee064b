package app.common

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * 对话框助手
 * 统一管理应用中的各种对话框和进度提示
 */
object DialogHelper {
    // 部门列表
    internal val departments = arrayOf(
        "企业高管",
        "财务部",
        "市场营销",
        "后勤采购",
        "人力行政",
        "产品技术"
    )

    /**
     * 显示确认对话框
     * @param context 上下文
     * @param title 标题
     * @param message 消息
     * @param negative 取消按钮文本
     * @param positive 确定按钮文本
     * @param onClick 确定按钮点击事件
     */
    fun showConfirmDialog(
        context: Context,
        title: String = "提示",
        message: String = "是否确认退出登录",
        negative: String = "取消",
        positive: String = "确定",
        onClick: DialogInterface.OnClickListener
    ) {
        // The negative button gets a null listener, so it only closes the dialog; onClick runs for
        // the positive button alone.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton(negative, null)
        builder.setPositiveButton(positive, onClick)
        builder.create().show()
    }
    
    /**
     * 接口：单项选择回调
     */
    interface ItemChooseListener {
        /**
         * 选择项目回调
         * @param index 选择项的索引
         */
        fun onItemChosen(index: Int)
    }
    
    /**
     * 显示部门选择对话框
     * @param context 上下文
     * @param onClick 选择监听器
     */
    fun showDepartmentPicker(context: Context, onClick: ItemChooseListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("请选择部门")
        // Item 0 is shown preselected, but the callback fires only on a tap, so nothing is
        // reported until the user picks a row.
        builder.setSingleChoiceItems(departments, 0, DepartmentClickListener(onClick))
        builder.create().show()
    }
    
    // 进度对话框实例
    private var progressDialog: ProgressDialog? = null
    
    /**
     * 显示进度对话框
     * @param context 上下文
     */
    fun showProgress(context: Context) {
        // Each call overwrites the stored reference, so dismissProgress closes only the most
        // recently shown dialog.
        progressDialog = ProgressDialog(context)
        progressDialog?.show()
    }
    
    /**
     * 关闭进度对话框
     */
    fun dismissProgress() {
        // Does nothing if showProgress was never called; the reference is kept after dismissal.
        progressDialog?.dismiss()
    }
}
