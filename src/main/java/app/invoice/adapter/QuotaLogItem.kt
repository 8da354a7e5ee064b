package app.invoice.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 额度明细的一行：itemType 取自该行的 type（1 使用，2 充值）
 */
class QuotaLogItem<T>(override val itemType: Int, val data: T) : MultiItemEntity
