/*
 * Shows a screen of three titled feature groups and an apply button. bindViews calls loadGroups,
 * which refills three fixed entry lists, wraps each in an ItemBean inside groups and hands groups
 * to an ItemGroupAdapter on rvCompanyContent. initView wires tvApplyUser to
 * ApplyUserClickListener, which opens the apply dialog. The entry lists are fields reused across
 * calls, so each loader clears its list before adding.
 */
package app.ui.edition.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTitleFragment
import app.ui.edition.adapter.ItemGroupAdapter
import app.core.client.ui.edition.model.ItemBean
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.fragment_company_edition.*

class CompanyEditionFragment : BaseTitleFragment() {
    // Group list for the outer adapter; each ItemBean stores the list object passed to it, so
    // refilling one of the lists below changes what that group shows.
    private val groups = ArrayList<ItemBean>()
    private val basicItems = ArrayList<ItemBean.ItemInnerBean>()
    private val newItems = ArrayList<ItemBean.ItemInnerBean>()
    private val rightsItems = ArrayList<ItemBean.ItemInnerBean>()

    override fun getLayoutId() = R.layout.fragment_company_edition

    override fun initView() {
        // The listener keeps this fragment and reads its context only when tapped.
        tvApplyUser.setOnClickListener(ApplyUserClickListener(this)) // 申请用户弹出dialog
    }


    // loadGroups reads rvCompanyContent through the synthetic accessor, so it needs the fragment's
    // view to exist; bindViews receives that view.
    override fun bindViews(view: View) {
        loadGroups()

    }

    // Twelve entries, each with a one-line description; in the three-column inner grid they fill
    // four full rows.
    private fun loadBasicItems() {
        // Clearing first keeps repeated loads from doubling the list.
        basicItems.clear()
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zwcy,
                "多方式真伪查验",
                "APP+小程序+扫码枪"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_sblu,
                "OCR识别录入",
                "拍照自动识别"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zdcc,
                "电子发票查重",
                "杜绝重复报销"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_xyjl,
                "信息校验禁录",
                "防范不合规发票"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_bz,
                "备注标签归属人",
                "高效管理有迹可循"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_gltj,
                "台账管理统计",
                "多个维度查看"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_excel,
                "数据导出Excel",
                "一键批量导出"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_mdjj,
                "黑白名单机制",
                "源头防范"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_yqtx,
                "认证逾期提醒",
                "防止税金流失"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_plqs,
                "批量签收认证",
                "提高工作效率"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_jtgl,
                "团队/集团管理",
                "不限人数"
            )
        )
        basicItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_xtdj,
                "多种系统对接",
                "数据高效流转"
            )
        )
    }

    // Three entries with empty descriptions, so ItemInnerAdapter hides tvDesc; the \n in each name
    // splits it over two lines.
    private fun loadNewItems() {
        newItems.clear()
        newItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_dkgl,
                "旅客运输服务\n抵扣管理",
                ""
            )
        )
        newItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_csgl,
                "通行费发票\n传输管理",
                ""
            )
        )
        newItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_gdgn,
                "更多功能\n敬请期待",
                ""
            )
        )
    }

    // Eight entries, also with empty descriptions and two-line names; three columns give two full
    // rows and a third with two cells.
    private fun loadRightsItems() {
        rightsItems.clear()
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zxdy,
                "7*12小时\n在线答疑",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zxzc,
                "1V1顾问\n咨询支持",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_gnjj,
                "远程演示\n功能讲解",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zskh,
                "专属客户\n成功经理",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zxgk,
                "操作视频\n在线观看",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_jjfa,
                "独享行业\n解决方案",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_gnkf,
                "定制化\n功能开发",
                ""
            )
        )
        rightsItems.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_dqgz,
                "定期跟踪\n回访释疑",
                ""
            )
        )
    }

    private fun loadGroups() {
        // Cleared before the three adds, so after each call the list holds exactly three groups in
        // the order basic, new, rights.
        groups.clear()

        loadBasicItems()
        groups.add(
            ItemBean(
                "12大功能",
                basicItems
            )
        )

        loadNewItems()
        groups.add(
            ItemBean(
                "新增功能",
                newItems
            )
        )

        loadRightsItems()
        groups.add(
            ItemBean(
                "8大权益",
                rightsItems
            )
        )

        // Vertical scrolling is turned off for the outer list, as it is for the inner grids.
        rvCompanyContent.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A new adapter is set on each call, so the list is rebuilt from groups every time.
        rvCompanyContent.adapter = ItemGroupAdapter(
            groups
        )
    }

}
